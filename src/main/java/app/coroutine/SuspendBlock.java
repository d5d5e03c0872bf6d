package app.coroutine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.resume.ResumeCallback;

/**
 * Base of the app's coroutine blocks, a kotlin.coroutines.jvm.internal.SuspendLambda.
 * The blocks implement create with their own continuation type; the coroutine machinery's create
 * hands on to it.
 */
public abstract class SuspendBlock extends SuspendLambda implements ResumeCallback {
    protected SuspendBlock(int arity, ResumeCallback completion) {
        super(arity, completion);
    }

    public abstract ResumeCallback create(Object value, ResumeCallback completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create(value, ResumeCallback.of(completion));
    }
}
