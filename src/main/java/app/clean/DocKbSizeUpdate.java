package app.clean;

import checks.Checks;
import continuation.ResumeHandle;
import core.UnitValue;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scope.TaskScope;
import suspension.SuspendState;

/**
 * Coroutine body that formats a byte count in kilobytes for the documentSizeKb holder. Unlike the
 * megabyte variants, it divides by 1024 only once.
 */
public final class DocKbSizeUpdate extends SuspendBlock implements TwoArgFunction {

    public final float bytes;
    public final StorageViewModel viewModel;

    public DocKbSizeUpdate(StorageViewModel storageViewModel, float size, ResumeHandle completion) {
        super(2, completion);
        this.viewModel = storageViewModel;
        this.bytes = size;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle completion) {
        // Fresh instance per start, copying the captured view model and size.
        return new DocKbSizeUpdate(viewModel, bytes, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates and runs a new copy directly. The body has no suspension point, so Unit is
        // always returned.
        DocKbSizeUpdate docKbSizeUpdate = (DocKbSizeUpdate) create((TaskScope) obj, (ResumeHandle) obj2);
        Object unit = UnitValue.INSTANCE;
        docKbSizeUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        Checks.throwIfFailure(obj);
        // A single division gives kilobytes. For example, 1536 bytes gives 1.5, shown as "1.5";
        // 2048 gives 2.0, shown as "2".
        viewModel.documentSizeKb.e(viewModel.sizeFormat.format(Float.valueOf(bytes / 1024)));
        return UnitValue.INSTANCE;
    }
}
