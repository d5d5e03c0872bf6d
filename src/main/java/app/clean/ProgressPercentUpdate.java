package app.clean;

import checks.Checks;
import continuation.ResumeHandle;
import core.UnitValue;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scope.TaskScope;
import suspension.SuspendState;

/**
 * Coroutine body that turns a byte count and a total into a percentage for the progress holder.
 * The float arithmetic is unformatted, so the raw value is passed on.
 */
public final class ProgressPercentUpdate extends SuspendBlock implements TwoArgFunction {

    public final float bytes;
    public final StorageViewModel viewModel;
    public final float totalSize;

    public ProgressPercentUpdate(StorageViewModel storageViewModel, float size, float totalSize, ResumeHandle completion) {
        super(2, completion);
        this.viewModel = storageViewModel;
        this.bytes = size;
        this.totalSize = totalSize;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle completion) {
        // Copies both the size and the total into the new instance.
        return new ProgressPercentUpdate(viewModel, bytes, totalSize, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates and runs a fresh copy at once. The result is always Unit.
        ProgressPercentUpdate progressPercentUpdate = (ProgressPercentUpdate) create((TaskScope) obj, (ResumeHandle) obj2);
        Object unit = UnitValue.INSTANCE;
        progressPercentUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        Checks.throwIfFailure(obj);
        // Multiplies before dividing. For example, 50 of 200 gives 25.0. Float division never
        // throws: a totalSize of 0 yields Infinity, or NaN when bytes is also 0.
        viewModel.progress.e(new Float((bytes * 100f) / totalSize));
        return UnitValue.INSTANCE;
    }
}
