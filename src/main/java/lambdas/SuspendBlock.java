package lambdas;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import continuation.ResumeHandle;
import continuation.ResumeHandles;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under the name the app's storage blocks use; their
 * create(Object, ResumeHandle) is reached from the library's create(Object, Continuation).
 */
public abstract class SuspendBlock extends SuspendLambda implements ResumeHandle {
    protected SuspendBlock(int arity, ResumeHandle completion) {
        super(arity, completion);
    }

    public abstract ResumeHandle create(Object value, ResumeHandle completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(value, (ResumeHandle) ResumeHandles.of(completion));
    }
}
