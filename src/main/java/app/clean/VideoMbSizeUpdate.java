package app.clean;

import checks.Checks;
import continuation.ResumeHandle;
import core.UnitValue;
import functions.TwoArgFunction;
import lambdas.SuspendBlock;
import scope.TaskScope;
import suspension.SuspendState;

/**
 * Coroutine body that formats a byte count in megabytes and passes the text to the view model's
 * videoSizeKb holder. It never suspends, so each run finishes in a single step.
 */
public final class VideoMbSizeUpdate extends SuspendBlock implements TwoArgFunction {

    public final float bytes;
    public final StorageViewModel viewModel;

    public VideoMbSizeUpdate(StorageViewModel storageViewModel, float size, ResumeHandle completion) {
        super(2, completion);
        this.viewModel = storageViewModel;
        this.bytes = size;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle completion) {
        // A new instance carries the same view model and size, so the block can be started more
        // than once.
        return new VideoMbSizeUpdate(viewModel, bytes, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates and runs a fresh copy at once. The result is always Unit because the body never
        // suspends.
        VideoMbSizeUpdate videoMbSizeUpdate = (VideoMbSizeUpdate) create((TaskScope) obj, (ResumeHandle) obj2);
        Object unit = UnitValue.INSTANCE;
        videoMbSizeUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        Checks.throwIfFailure(obj);
        // Two divisions by 1024 turn bytes into megabytes. For example, 3145728 gives 3.0, which
        // "#.##" shows as "3"; at most two decimals are kept.
        viewModel.videoSizeKb.e(viewModel.sizeFormat.format(Float.valueOf((bytes / 1024) / 1024)));
        return UnitValue.INSTANCE;
    }
}
