package app.lambdas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.continuations.SuspendContinuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda as the remaining coroutine blocks still extend it.
 * The blocks implement create with their own continuation type; the coroutine machinery's create
 * hands on to it.
 */
public abstract class SuspendBlock extends SuspendLambda implements SuspendContinuation {
    protected SuspendBlock(int arity, SuspendContinuation completion) {
        super(arity, completion);
    }

    public abstract SuspendContinuation create(Object value, SuspendContinuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, SuspendContinuation.of(completion));
    }
}
