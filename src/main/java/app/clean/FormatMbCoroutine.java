package app.clean;

import androidx.lifecycle.g0_2;

import continuation.SuspendBlock;

import core.UnitValue;

import coroutine.Resumable;

import dispatch.TaskScope;

import functions.TwoArgFunction;

import intrinsics.SuspendState;

import java.text.Format;

import util.Checks;

/**
 * Coroutine that posts size divided by 1024 to the audio size value of the view model, formatted
 * by its shared format.
 */
public final class FormatMbCoroutine extends SuspendBlock implements TwoArgFunction {
    public final StorageViewModel viewModel;
    public final float size;

    public FormatMbCoroutine(StorageViewModel viewModel, float size, Resumable completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.size = size;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new FormatMbCoroutine(this.viewModel, this.size, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FormatMbCoroutine coroutine = (FormatMbCoroutine) create((TaskScope) scope, (Resumable) completion);
        Object unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        // The body never suspends, so it runs to the end here and Unit is returned straight away.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        StorageViewModel viewModel = this.viewModel;
        g0_2 audioSizeKb = viewModel.audioSizeKb;
        Format sizeFormat = viewModel.sizeFormat;
        // One division by 1024, e.g. 2048 becomes 2; the caller must pass a size one unit below
        // the one shown.
        float megabytes = this.size / 1024;
        // The value is set through e, so observers see the formatted string, not the number.
        audioSizeKb.e(sizeFormat.format(new Float(megabytes)));
        return UnitValue.INSTANCE;
    }
}
