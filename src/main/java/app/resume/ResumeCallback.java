package app.resume;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation under the name the app's coroutine blocks use. of() hands a
 * continuation of the coroutine machinery on under this type.
 */
public interface ResumeCallback extends Continuation<Object> {
    @SuppressWarnings("unchecked")
    static ResumeCallback of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof ResumeCallback) {
            return (ResumeCallback) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new ResumeCallback() {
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
