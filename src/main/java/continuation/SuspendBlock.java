package continuation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import coroutine.Resumable;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under the name the app's storage blocks use; their
 * create(Object, Resumable) is reached from the library's create(Object, Continuation).
 */
public abstract class SuspendBlock extends SuspendLambda implements Resumable {
    protected SuspendBlock(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Object value, Resumable completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, (Resumable) ResumeHandles.of(completion));
    }
}
