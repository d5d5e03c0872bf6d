/*
 * Holds the locals and resume data of deleteSelectedFiles between suspensions. On resumption,
 * invokeSuspend stores the incoming result, marks labelState, and calls deleteSelectedFiles again
 * with this same object so that call can continue from where it stopped.
 */
package app.elsalia;

import androidx.annotation.NonNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

import java.util.Iterator;

/** Continuation of {@link ElsaLiaFragment#deleteSelectedFiles}: its state while suspended. */
public final class DeleteFilesContinuation extends ContinuationImpl {

    public DeleteFilesContinuation(final ElsaLiaFragment fragment, final Continuation continuation) {
        super(continuation); this.fragment = fragment; }


    @Override public final Object invokeSuspend(@NonNull final Object result) {
        this.result = result;
        // Only the top bit is set and the label bits stay as they are; for example, label 1
        // becomes 0x80000001.
        this.labelState |= Integer.MIN_VALUE;
        return ElsaLiaFragment.deleteSelectedFiles(this.fragment, this);
    }


    public Object result;
    public final ElsaLiaFragment fragment;

    /** The state machine's current label. */
      public int labelState;
      public int index;
    public Iterator iterator;
    public ElsaLiaFragment fragmentRef;
}
