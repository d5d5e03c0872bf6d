/*
 * A one-shot coroutine step that turns a processed byte count and a total into a percentage. It
 * passes the percentage, boxed as a Float, to the view model's progress holder and never suspends.
 */
package app.clean;

import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProgressPercentUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float bytes;
    public final StorageViewModel viewModel;
    /**
     * The denominator of the percentage. create passes it on to each new copy along with bytes.
     */
    public final float totalSize;

    public ProgressPercentUpdate(StorageViewModel storageViewModel, float size, float totalSize, Continuation completion) {
        super(2, completion);
        this.viewModel = storageViewModel;
        this.bytes = size;
        this.totalSize = totalSize;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // All three captured values are copied, so the new instance computes the same percentage
        // as this one.
        return new ProgressPercentUpdate(viewModel, bytes, totalSize, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProgressPercentUpdate progressPercentUpdate = (ProgressPercentUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        progressPercentUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwIfFailure(obj);
        // Multiplying before dividing gives the percent directly: 512 of 2048 bytes is 51200 /
        // 2048 = 25.0. A totalSize of 0 throws nothing; float division yields Infinity, or NaN
        // when bytes is also 0.
        viewModel.progress.e(new Float((bytes * 100f) / totalSize));
        return Unit.INSTANCE;
    }
}
