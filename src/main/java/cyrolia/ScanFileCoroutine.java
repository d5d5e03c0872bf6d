/*
 * Asks the media scanner to index one file by broadcasting MEDIA_SCANNER_SCAN_FILE with the file's
 * Uri through the fragment's activity. It runs as a single-step suspend lambda: invoke creates a
 * copy bound to the completion and calls invokeSuspend with Unit, which returns Unit whether or
 * not the broadcast went out.
 */
package cyrolia;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import checks.NullChecks;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import kotlin.jvm.functions.Function2;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ScanFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CyroLiaFragment fragment;
    public final File file;

    public ScanFileCoroutine(CyroLiaFragment cyroLiaFragment, File file, Continuation completion) {
        super(2, completion);
        this.fragment = cyroLiaFragment;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ScanFileCoroutine(this.fragment, this.file, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ScanFileCoroutine) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        NullChecks.throwOnFailure(obj);
        try {
            // requireActivity throws IllegalStateException when the fragment is not attached. That
            // exception, like any from sendBroadcast, is caught and ignored, so a detached
            // fragment simply skips the broadcast.
            FragmentActivity activity = this.fragment.requireActivity();
            // Uri.fromFile builds a file-scheme Uri from the path as given, so the broadcast is
            // sent even if the file no longer exists.
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.file)));
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
