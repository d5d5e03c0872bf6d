package coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import continuations.SuspendContinuation;

/**
 * kotlin.coroutines.jvm.internal.ContinuationImpl (the state holder of a compiled suspend
 * function) under the name the app uses.
 */
public abstract class ResumableContinuation extends ContinuationImpl implements SuspendContinuation {
    protected ResumableContinuation(SuspendContinuation completion) {
        super(completion);
    }
}
