/*
 * A one-shot coroutine step that divides a float byte count by 1024 twice to get megabytes. It
 * formats the result with sizeFormat and passes the text to the view model's videoSizeKb holder,
 * without suspending.
 */
package app.clean;

import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class VideoMbSizeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float bytes;
    public final StorageViewModel viewModel;

    public VideoMbSizeUpdate(StorageViewModel storageViewModel, float size, Continuation completion) {
        super(2, completion);
        this.viewModel = storageViewModel;
        this.bytes = size;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies the captured view model and byte count into a new instance tied to the given
        // completion.
        return new VideoMbSizeUpdate(viewModel, bytes, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The copy from create runs its body at once with Unit as the resume value, so the holder
        // update happens inside this call.
        VideoMbSizeUpdate videoMbSizeUpdate = (VideoMbSizeUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        videoMbSizeUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwIfFailure(obj);
        // For example, 3145728 bytes is 3072 KB and 3.0 MB, which is formatted as "3".
        viewModel.videoSizeKb.e(viewModel.sizeFormat.format(Float.valueOf((bytes / 1024) / 1024)));
        return Unit.INSTANCE;
    }
}
