package continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;


/** Adapts a library continuation to ResumeHandle. */
public final class ResumeHandles {
    private ResumeHandles() {
    }

    @SuppressWarnings("unchecked")
    public static Adapter of(Continuation<?> completion) {
        if (completion == null || completion instanceof Adapter) {
            return (Adapter) completion;
        }
        return new Adapter((Continuation<Object>) completion);
    }

    /** Hands getContext and resumeWith on to the wrapped continuation. */
    public static final class Adapter implements ResumeHandle {
        public final Continuation<Object> delegate;

        public Adapter(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
