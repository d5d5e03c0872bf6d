/*
 * Coroutine block that asks the system media scanner to scan one file, by broadcasting the
 * scan-file intent through the fragment's activity. It runs straight through inside invokeSuspend
 * and returns Unit. Any exception from building or sending the intent is caught, so in that case
 * the broadcast is skipped without an error reaching the caller.
 */
package app.elsalia;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.continuations.SuspendContinuation;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.intrinsics.SuspendState;
import app.kotlin.KotlinUtils;
import app.lambdas.SuspendBlock;
import app.lang.UnitValue;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

import java.io.File;

/** Asks the system media scanner to scan the given file. */
public final class MediaScanNotifier extends SuspendBlock implements TwoArgFunction {

  public MediaScanNotifier(final ElsaLiaFragment fragment, final File mediaFile, final SuspendContinuation continuation) {
    super(2, continuation);
    this.fragment = fragment; this.mediaFile = mediaFile;
  }

  @Override
  public final Object invoke(final Object o1, final Object o2) {
    return ((MediaScanNotifier) this.create((TaskScope) o1, (SuspendContinuation) o2)).invokeSuspend(UnitValue.INSTANCE);
  }

  @NonNull
  @Override
  public final SuspendContinuation create(final Object value, @NonNull final SuspendContinuation continuation) {
    return new MediaScanNotifier(this.fragment, this.mediaFile, continuation);
  }

  @Override
  public final Object invokeSuspend(@NonNull final Object result) {
    SuspendState $result = SuspendState.COROUTINE_SUSPENDED;

      KotlinUtils.throwOnFailure(result);
      try {
        // Uri.fromFile builds a file: URI from the file's absolute path.
        final Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.mediaFile));
        // requireActivity throws IllegalStateException when the fragment is not attached; that
        // case ends in the catch below.
        this.fragment.requireActivity().sendBroadcast(scanIntent);
      } catch (final Exception e) { }
    return UnitValue.INSTANCE;
  }

  public final File mediaFile;
  public final ElsaLiaFragment fragment;
}
