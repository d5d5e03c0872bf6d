package app.clean;

import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import util.Checks;

public final class MediaScanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllFilesFragment fragment;
    public final File file;

    public MediaScanCoroutine(AllFilesFragment fragment, File file, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MediaScanCoroutine(this.fragment, this.file, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the fresh copy's body directly, with Unit as its input.
        MediaScanCoroutine coroutine = (MediaScanCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Checks.throwOnFailure(result);
        // requireActivity throws IllegalStateException once the fragment is detached; that and any
        // failure to send are dropped, so a scan request can be lost without notice.
        try {
            this.fragment.requireActivity()
                    .sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.file)));
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
