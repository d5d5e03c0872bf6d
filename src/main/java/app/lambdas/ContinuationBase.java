package app.lambdas;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.continuations.SuspendContinuation;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under the name the app's state machines extend. */
public abstract class ContinuationBase extends ContinuationImpl implements SuspendContinuation {
    protected ContinuationBase(SuspendContinuation completion) {
        super(completion);
    }
}
