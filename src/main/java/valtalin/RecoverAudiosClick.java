/*
 * Routes the recover-audios screen's click to one of two actions chosen by kind. For kind 0 the
 * fragment's busy flag, selection mode, adapter selection count and item list are tested in that
 * order, and the first match decides. It reads the fragment's state but does not change it. Any
 * work after the ad runs inside the RecoverAudiosCallback handed to InterstitialAdManager.
 */
package valtalin;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import ads.InterstitialAdManager;
import app.valtalin.RecoverAudiosCallback;
import app.valtalin.SnackbarAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;

/**
 * Buttons of the recover-audios screen. Kind 0, recover: while scanning it asks to wait; with audios
 * selected it shows the interstitial and then copies them (RecoverAudiosCallback kind 0); otherwise
 * it says that nothing is selected, or that no files were found. Kind 1, back: leaves the screen.
 */
public final class RecoverAudiosClick implements Function0<Unit> {
    public final RecoverAudiosFragment fragment;
    public final int kind;

    public RecoverAudiosClick(RecoverAudiosFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Unit invoke() {
        RecoverAudiosFragment fragment = this.fragment;
        // Any kind other than 0 takes the back branch, so an unexpected kind navigates back rather
        // than doing nothing.
        if (kind == 0) {
            // Busy is tested first, so a tap during a scan only shows the wait message, even when
            // items are selected.
            if (fragment.isBusy) {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
            } else if (fragment.isSelectionMode && fragment.audioAdapter.countSelected() > 0) {
                // Selection mode alone is not enough: with it on but a selected count of 0, the
                // tap falls through to the message branches.
                FragmentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and then the tap is dropped
                // with no ad and no callback.
                if (activity != null) {
                    InterstitialAdManager.INSTANCE.showAndLoadInterstitial(activity, (Function1) new RecoverAudiosCallback(fragment, 0));
                }
            } else if (fragment.audioItems.size() > 0) {
                // Reached when audios exist but none are selected or selection mode is off. The
                // snackbar's OK action is given this click's kind, which is 0 here.
                Snackbar snackbar = Snackbar.make(fragment.binding.root, fragment.getString(R.string.no_file_selected), Snackbar.LENGTH_LONG);
                snackbar.setAction(fragment.getString(R.string.ok), new SnackbarAction(kind));
                snackbar.show();
            } else {
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show();
            }
        } else {
            NavController navController = NavHostFragment.findNavController(fragment);
            NavDestination destination = navController.getCurrentDestination();
            // The pop happens only while this screen is current, so a second quick tap after the
            // first pop cannot pop a screen further down.
            if (destination != null && destination.getId() == R.id.recoverAudiosFragment) {
                navController.popBackStack();
            }
        }
        return Unit.INSTANCE;
    }
}
