package a9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * kotlin.coroutines.Continuation as the coroutine steps extending c9.f_2 still type it. wrap lets
 * a library continuation (a launch's completion) stand under this name.
 */
public interface d_2 extends Continuation<Object> {
    static d_2 wrap(Continuation<Object> completion) {
        if (completion == null || completion instanceof d_2) {
            return (d_2) completion;
        }
        return new d_2() {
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
