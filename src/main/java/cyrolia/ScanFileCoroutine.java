package cyrolia;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import checks.NullChecks;

import concurrent.TaskScope;

import continuations.SuspendContinuation;

import coroutines.SuspendBlock;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import functions.TwoArgFunction;

import java.io.File;

import runtime.UnitValue;

import suspension.SuspendState;

/**
 * Coroutine body asking the media scanner to index one file after it changed.
 */
public final class ScanFileCoroutine extends SuspendBlock implements TwoArgFunction {
    public final CyroLiaFragment fragment;
    public final File file;

    public ScanFileCoroutine(CyroLiaFragment cyroLiaFragment, File file, SuspendContinuation completion) {
        super(2, completion);
        this.fragment = cyroLiaFragment;
        this.file = file;
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation completion) {
        return new ScanFileCoroutine(this.fragment, this.file, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each run uses a fresh copy bound to the given completion, so one instance can be
        // launched more than once.
        return ((ScanFileCoroutine) create((TaskScope) obj, (SuspendContinuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        NullChecks.throwOnFailure(obj);
        // Any failure, including requireActivity throwing once the fragment is detached, is
        // swallowed so the caller's coroutine still completes normally.
        try {
            FragmentActivity activity = this.fragment.requireActivity();
            activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.file)));
        } catch (Exception unused) {
        }
        return UnitValue.INSTANCE;
    }
}
