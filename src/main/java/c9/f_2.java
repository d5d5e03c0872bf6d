package c9;

import a9.d_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda as the coroutine steps of the saved and recover
 * image screens extend it: a is create, o is invokeSuspend. invoke (Function2) is the library's:
 * create, then run.
 */
public abstract class f_2 extends SuspendLambda implements d_2 {
    protected f_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2 a(Object value, d_2 completion);

    public abstract Object o(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) a(value, d_2.wrap((Continuation<Object>) completion));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return o(result);
    }

    public Object invoke(Object value, Object completion) {
        return ((f_2) (Object) create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
