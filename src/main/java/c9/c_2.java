package c9;

import a9.d_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * kotlin.coroutines.jvm.internal.ContinuationImpl under the R8 name the app's suspended-call
 * states extend: o is invokeSuspend.
 */
public abstract class c_2 extends ContinuationImpl implements d_2 {
    protected c_2(d_2 completion) {
        super(completion);
    }

    public abstract Object o(Object result);

    @Override
    public final Object invokeSuspend(Object result) {
        return o(result);
    }
}
