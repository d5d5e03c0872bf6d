package coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import continuation.Completion;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda as the remaining coroutine blocks still extend it.
 * The blocks implement create with their own continuation type; the coroutine machinery's create
 * hands on to it.
 */
public abstract class SuspendBlock extends SuspendLambda implements Completion {
    protected SuspendBlock(int arity, Completion completion) {
        super(arity, completion);
    }

    public abstract Completion create(Object value, Completion completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, Completion.of(completion));
    }
}
