/*
 * Runs the action for two buttons, chosen by actionId: 0 launches RecoverFilesTask, and any other
 * value logs a delete event and shows an interstitial ad with an ElsaLiaCallback. Both branches
 * pass through the same gate. A click is ignored while clickEnabled is false; otherwise the flag
 * is cleared for one second. While the fragment is loading, a scanning toast is shown. Outside
 * selection mode, a snackbar or a toast reports that nothing is selected or that no files exist.
 * Only in selection mode does the action itself start.
 */
package app.elsalia;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAdManager;
import app.valtalin.SnackbarAction;
import kotlinx.coroutines.BuildersKt;
import app.ui.binding.SavedDocsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import com.google.android.material.snackbar.Snackbar;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment;

public final class ElsaLiaActionListener implements Function0<Object> {

  public final ElsaLiaFragment fragment;
  public final int actionId;

  public ElsaLiaActionListener(@NonNull final ElsaLiaFragment fragment,
                                         final int actionId) {
                                            this.actionId = actionId; this.fragment = fragment; }


  @Override
  public final Object invoke() {
    switch (this.actionId) {
      case 0: {
        if (this.fragment.clickEnabled) {
          // Because the flag is cleared before any other check, a repeat click within the second
          // is dropped silently, with no toast.
          this.fragment.clickEnabled = false;
          // Clicks are allowed again after one second
          new Handler(Looper.getMainLooper()).postDelayed(new ClickGuardResetter(this.fragment, 1), 1000L);
          if (!this.fragment.loading) {
            if (!this.fragment.selectionMode) {
              // Outside selection mode, a non-empty list gets the no-file-selected snackbar and an
              // empty list gets the no-files toast.
              if (this.fragment.audioList.size() > 0) {
                final SavedDocsBinding binding = this.fragment.binding;
                final String message = this.fragment.getString(R.string.no_file_selected);
                final Snackbar bar = Snackbar.make(binding.rootView, message, Snackbar.LENGTH_LONG);
                bar.setAction(this.fragment.getString(R.string.ok), new SnackbarAction(9));
                bar.show();
              } else {
                Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show();
              }
            } else {
              // The dialog is created here on the calling thread and handed to the task along with
              // the fragment.
              final ProgressDialog dialog = new ProgressDialog(this.fragment.getContext(), R.style.MyAlertDialogStyle);
              // The task runs in a new scope on the IO dispatcher with the default start, so this
              // call returns without waiting for it.
              BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                      new RecoverFilesTask(dialog, this.fragment, null));
            }
          } else {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
      default: {
        // The delete event is logged before the gate, so it is sent for every click, including
        // clicks dropped as repeats.
        final FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
          ((MainActivity) activity).logEvent("btn_delete_audios_clicked");
        }
        if (this.fragment.clickEnabled) {
          this.fragment.clickEnabled = false;
          // Clicks are allowed again after one second
          new Handler(Looper.getMainLooper()).postDelayed(new ClickGuardResetter(this.fragment, 0), 1000L);
          if (!this.fragment.loading) {
            if (!this.fragment.selectionMode) {
              if (this.fragment.audioList.size() > 0) {
                final SavedDocsBinding binding = this.fragment.binding;
                final String message = this.fragment.getString(R.string.no_file_selected);
                final Snackbar bar = Snackbar.make(binding.rootView, message, Snackbar.LENGTH_LONG);
                bar.setAction(this.fragment.getString(R.string.ok), new SnackbarAction(8));
                bar.show();
              } else {
                Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show();
              }
            } else {
              final FragmentActivity activity1 = this.fragment.getActivity();
              if (activity1 != null) {
                // With no activity attached, no ad is shown and ElsaLiaCallback is never handed
                // over.
                InterstitialAdManager.INSTANCE.showAndLoadInterstitial(activity1, new ElsaLiaCallback(this.fragment, 2));
              }
            }
          } else {
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
          }
        }
        break;
      }
    }
    return Unit.INSTANCE;
  }
}
