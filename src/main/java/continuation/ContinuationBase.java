package continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import coroutine.Resumable;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under the name app.clean.ScanContinuation uses. */
public abstract class ContinuationBase extends ContinuationImpl {
    protected ContinuationBase(Resumable completion) {
        super(completion);
    }
}
