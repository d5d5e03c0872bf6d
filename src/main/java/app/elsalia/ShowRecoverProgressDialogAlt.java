/*
 * Coroutine block that readies the caller's ProgressDialog: it turns off cancelling, sets the
 * recovering message, and calls show only when the fragment is both visible and not detached.
 * create hands the same dialog and fragment to each new block, so every block made from this one
 * acts on a single dialog object.
 */
package app.elsalia;

import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import androidx.core.content.ContextCompat;
import app.continuations.SuspendContinuation;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.intrinsics.SuspendState;
import app.kotlin.KotlinUtils;
import app.lambdas.SuspendBlock;
import app.lang.UnitValue;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

/** Shows the "recovering" progress dialog. */
public final class ShowRecoverProgressDialogAlt extends SuspendBlock implements TwoArgFunction {
  
  public ShowRecoverProgressDialogAlt(final ProgressDialog dialog,
                                      final ElsaLiaFragment fragment, SuspendContinuation continuation) {
    super(2, continuation);
    this.progressDialog = dialog;
    this.fragment = fragment;
  }
  
  @NonNull@Override public final SuspendContinuation create(final Object value, @NonNull final SuspendContinuation completion) {
    return new ShowRecoverProgressDialogAlt(this.progressDialog, this.fragment, completion);
  }
  @Override public final Object invoke(final Object p1, final Object p2) {
  return ((ShowRecoverProgressDialogAlt) this.create((TaskScope) p1, (SuspendContinuation) p2)).invokeSuspend(UnitValue.INSTANCE);
  }
  @Override public final Object invokeSuspend(@NonNull final Object result) {
    final SuspendState $result = SuspendState.COROUTINE_SUSPENDED;
      KotlinUtils.throwOnFailure(result);
      final ProgressDialog dialog = this.progressDialog;
      // With cancelling turned off, the back key no longer closes the dialog.
      dialog.setCancelable(false);
      dialog.setMessage(this.fragment.getString(R.string.recover_in_process));
      final Fragment host = this.fragment;
      // A hidden or detached fragment leaves the dialog unshown, although its message has already
      // been set.
      if (host.isVisible() && !host.isDetached())   dialog.show();
      if (dialog.getWindow() != null) {
        final Window win = dialog.getWindow();
        // getWindow is checked for null before the background is set. The white color is read
        // through requireContext, which throws if the fragment has no context.
        if (win != null) win.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this.fragment.requireContext(), R.color.white)));
      }
    return UnitValue.INSTANCE;
  }
  
  public final ProgressDialog progressDialog;
  public final ElsaLiaFragment fragment;
}
