/*
 * Asks the system media scanner to index one file by broadcasting a scan intent through the
 * activity, packaged as a two-argument suspend lambda so it can run inside a coroutine.
 */
package app.scan;

import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import solvatro.recoverdata.datarecoveryapp.MainActivity;

import j9.TwoArgFunction;

import java.io.File;

import kotlin.Unit;

public final class MediaScanTask extends SuspendLambda implements TwoArgFunction {

    public final MainActivity activity;
    public final File file;

    public MediaScanTask(final MainActivity activity, final File file, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.file = file;
    }


    /**
     * Copies the activity and file into a new instance bound to the supplied continuation.
     */
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new MediaScanTask(activity, this.file, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final MediaScanTask mediaScanTask = (MediaScanTask)this.create((kotlinx.coroutines.CoroutineScope)o, (Continuation)o2);
        final Unit unit = Unit.INSTANCE;
        mediaScanTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        v3.KotlinUtils.throwOnFailure(o);
        try {
            // The file is passed as a file: Uri. Any exception from building or sending the
            // broadcast is dropped, so the task carries on and returns Unit.
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception ex) {
        }
        final Unit unit = Unit.INSTANCE;
        return unit;
    }
}
