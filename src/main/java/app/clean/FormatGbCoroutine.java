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

/**
 * Coroutine that posts size divided by 1024 twice to the total size value, formatted by the shared
 * format, then sets scanDone.
 */
public final class FormatGbCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StorageViewModel viewModel;
    public final float size;

    public FormatGbCoroutine(StorageViewModel viewModel, float size, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.size = size;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FormatGbCoroutine(this.viewModel, this.size, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FormatGbCoroutine coroutine = (FormatGbCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Runs to completion in this call and returns Unit, since nothing suspends.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        StorageViewModel viewModel = this.viewModel;
        g0_2 totalSizeKb = viewModel.totalSizeKb;
        Format sizeFormat = viewModel.sizeFormat;
        float kilo = 1024;
        // Two divisions by 1024, e.g. 3145728 becomes 3 and 1572864 becomes 1.5.
        float gigabytes = this.size / kilo / kilo;
        totalSizeKb.e(sizeFormat.format(new Float(gigabytes)));
        // scanDone is set only after the total is posted, so a reader that sees it true also
        // finds the total already set.
        viewModel.scanDone = true;
        return Unit.INSTANCE;
    }
}
