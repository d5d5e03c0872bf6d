/*
 * Coroutine body that divides a size once by 1024, formats the result with the view model's shared
 * sizeFormat and hands the string to audioSizeKb.
 */
package app.clean;

import androidx.lifecycle.g0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.text.Format;

import util.Checks;

public final class FormatMbCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorageViewModel viewModel;
    public final float size;

    public FormatMbCoroutine(StorageViewModel viewModel, float size, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.size = size;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FormatMbCoroutine(this.viewModel, this.size, completion);
    }

    /**
     * create builds a fresh copy with the same view model and size, and its body runs at once on
     * the caller's thread; there is no suspension point, so invoke returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        FormatMbCoroutine coroutine = (FormatMbCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        StorageViewModel viewModel = this.viewModel;
        g0_2 audioSizeKb = viewModel.audioSizeKb;
        Format sizeFormat = viewModel.sizeFormat;
        // For example, a size of 3072 becomes 3.0 before formatting.
        float megabytes = this.size / 1024;
        audioSizeKb.e(sizeFormat.format(new Float(megabytes)));
        return Unit.INSTANCE;
    }
}
