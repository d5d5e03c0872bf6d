/*
 * Holds one byte count and the view model it belongs to. When the step runs, it converts the count
 * to kilobytes, formats it with the view model's sizeFormat and passes the text to audioSizeKb. It
 * has no suspension point, so running it completes the update in that call.
 */
package app.clean;

import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that formats a byte count in kilobytes and passes it to the view model's
 * audioSizeKb holder.
 */
public final class AudioKbSizeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final float bytes;
    public final StorageViewModel viewModel;

    public AudioKbSizeUpdate(StorageViewModel storageViewModel, float size, Continuation completion) {
        super(2, completion);
        this.viewModel = storageViewModel;
        this.bytes = size;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Builds a fresh copy bound to the new completion. The scope argument is not stored; only
        // viewModel and bytes carry over.
        return new AudioKbSizeUpdate(viewModel, bytes, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AudioKbSizeUpdate audioKbSizeUpdate = (AudioKbSizeUpdate) create((CoroutineScope) obj, (Continuation) obj2);
        Object unit = Unit.INSTANCE;
        // invokeSuspend returns at once because nothing in it suspends, so the holder has already
        // been updated when invoke returns Unit.
        audioKbSizeUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwIfFailure(obj);
        // Dividing the float by 1024 keeps fractions: 3000 bytes gives 2.9296875, which sizeFormat
        // prints as "2.93".
        viewModel.audioSizeKb.e(viewModel.sizeFormat.format(Float.valueOf(bytes / 1024)));
        return Unit.INSTANCE;
    }
}
