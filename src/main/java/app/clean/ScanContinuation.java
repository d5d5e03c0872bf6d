/*
 * Holds the suspended state of AllFilesFragment.deleteJunkFiles: the spilled fragment, iterator
 * and int survive suspension, while label and result record where and with what to resume.
 */
package app.clean;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.Iterator;

public final class ScanContinuation extends ContinuationImpl {
    public AllFilesFragment spilledFragment;
    /**
     * Public so that the static deleteJunkFiles, declared in another class, can store and read it.
     */
    public Iterator iterator;
    public int spilledInt;
    public Object result;
    public int label;
    public final AllFilesFragment fragment;

    public ScanContinuation(AllFilesFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    // Flags the label so deleteJunkFiles resumes from this saved state.
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AllFilesFragment.deleteJunkFiles(this.fragment, this);
    }
}
