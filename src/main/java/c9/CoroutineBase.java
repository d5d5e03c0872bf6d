package c9;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import a9.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under the name the app's coroutine blocks extend.
 * The blocks implement create with their own continuation type; the coroutine machinery's create
 * hands on to it.
 */
public abstract class CoroutineBase extends SuspendLambda implements Continuation {
    protected CoroutineBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);

    @Override
    @SuppressWarnings("unchecked")
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation<?>) create(value, Continuation.of(completion));
    }
}
