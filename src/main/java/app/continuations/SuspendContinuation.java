package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation as the remaining coroutine blocks still type it. of() hands a
 * continuation of the coroutine machinery on under this type.
 */
public interface SuspendContinuation extends Continuation<Object> {
    @SuppressWarnings("unchecked")
    static SuspendContinuation of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof SuspendContinuation) {
            return (SuspendContinuation) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new SuspendContinuation() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
