/*
 * A one-shot coroutine step that converts a float byte count to megabytes by dividing by 1024
 * twice. It formats the result with the view model's sizeFormat and passes the text to
 * otherSizeKb, without suspending.
 */
package app.clean;

import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ImageMbSizeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float bytes;
    public final StorageViewModel viewModel;

    public ImageMbSizeUpdate(StorageViewModel storageViewModel, float size, Continuation completion) {
        super(2, completion);
        this.viewModel = storageViewModel;
        this.bytes = size;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies the captured view model and byte count into a new instance tied to the given
        // completion; the scope argument is not kept.
        return new ImageMbSizeUpdate(viewModel, bytes, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageMbSizeUpdate imageMbSizeUpdate = (ImageMbSizeUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        imageMbSizeUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwIfFailure(obj);
        // Two divisions give megabytes: 1572864 bytes is 1536 KB and then 1.5, which is formatted
        // as "1.5".
        viewModel.otherSizeKb.e(viewModel.sizeFormat.format(Float.valueOf((bytes / 1024) / 1024)));
        return Unit.INSTANCE;
    }
}
