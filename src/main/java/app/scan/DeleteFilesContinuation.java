/*
 * Lets MainActivity.deleteFiles pause and pick up again: on resume, the delivered result is stored
 * here and that method is called again with this object as its continuation.
 */
package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import solvatro.recoverdata.datarecoveryapp.MainActivity;

import j9.OneArgFunction;

import java.util.Iterator;

// Continuation state of MainActivity.deleteFiles
public final class DeleteFilesContinuation extends ContinuationImpl {

    public final MainActivity activity;
    public MainActivity currentActivity;
    public OneArgFunction model;
    public Iterator iterator;
    public int index;
    public Object result;
    public int label;

    public DeleteFilesContinuation(final MainActivity activity, final Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks the coming call as a resumption rather than a fresh
        // call, following the Kotlin suspend convention.
        this.label |= Integer.MIN_VALUE;
        return this.activity.deleteFiles(null, null, this);
    }
}
