/*
 * A one-shot coroutine step that turns a float byte count into kilobytes, formats it with the view
 * model's sizeFormat and passes the text to documentSizeKb, with no suspension point.
 */
package app.clean;

import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DocKbSizeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float bytes;
    public final StorageViewModel viewModel;

    public DocKbSizeUpdate(StorageViewModel storageViewModel, float size, Continuation completion) {
        super(2, completion);
        this.viewModel = storageViewModel;
        this.bytes = size;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies the captured view model and byte count into a new instance tied to the given
        // completion.
        return new DocKbSizeUpdate(viewModel, bytes, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy through create and runs its body at once with Unit, then returns
        // Unit whatever the body did.
        DocKbSizeUpdate docKbSizeUpdate = (DocKbSizeUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        docKbSizeUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwIfFailure(obj);
        // For example, 2048 bytes becomes 2.0, which is formatted as "2" because the pattern drops
        // an all-zero fraction.
        viewModel.documentSizeKb.e(viewModel.sizeFormat.format(Float.valueOf(bytes / 1024)));
        return Unit.INSTANCE;
    }
}
