package a9;

import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation under the name the app's coroutine blocks use. of() hands a
 * continuation of the coroutine machinery on under this type.
 */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    @SuppressWarnings("unchecked")
    static Continuation of(kotlin.coroutines.Continuation<?> continuation) {
        if (continuation == null || continuation instanceof Continuation) {
            return (Continuation) continuation;
        }
        kotlin.coroutines.Continuation<Object> target = (kotlin.coroutines.Continuation<Object>) continuation;
        return new Continuation() {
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
