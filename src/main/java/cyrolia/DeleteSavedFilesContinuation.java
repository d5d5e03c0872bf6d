/*
 * Keeps the suspended state of CyroLiaFragment.deleteSavedFiles between resumptions. Its fragment,
 * iterator, flags, result and label fields hold that method's place, and invokeSuspend re-enters
 * the method with this object.
 */
package cyrolia;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import java.util.Iterator;

public final class DeleteSavedFilesContinuation extends ContinuationImpl {
    public CyroLiaFragment scanFragment;
    public Iterator iterator;
    public int flags;
    public Object result;
    public int label;
    public final CyroLiaFragment fragment;

    public DeleteSavedFilesContinuation(CyroLiaFragment cyroLiaFragment, Continuation completion) {
        super(completion);
        this.fragment = cyroLiaFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and flag the label so the suspending call resumes where it left off
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, leaving unchanged the lower bits of
        // label that deleteSavedFiles reads.
        this.label |= Integer.MIN_VALUE;
        return CyroLiaFragment.deleteSavedFiles(this.fragment, this);
    }
}
