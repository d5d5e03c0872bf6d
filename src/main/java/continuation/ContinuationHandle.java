package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation under the name the gallery's coroutine blocks use. wrap lets a
 * library continuation (a launch's completion) stand under this name.
 */
public interface ContinuationHandle extends Continuation<Object> {
    static ContinuationHandle wrap(Continuation<Object> completion) {
        if (completion == null || completion instanceof ContinuationHandle) {
            return (ContinuationHandle) completion;
        }
        return new ContinuationHandle() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
