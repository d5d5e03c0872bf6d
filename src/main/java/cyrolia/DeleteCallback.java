/*
 * Runs one of three fragment actions, chosen by the action code given at construction, as a
 * no-argument callback that returns Unit. Code 0 navigates back and code 1 handles the delete
 * button. Both act only while the fragment's clickEnabled flag is set, and both clear it first.
 * Code 1 also posts a FragmentRunnable with code 4 to the main looper, to run one second later.
 * Any other code only invalidates span assignments on the fragment's layout manager.
 */
package cyrolia;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAdManager;

import app.valtalin.SnackbarAction;
import app.ui.binding.SavedDocsBinding;
import app.tasks.FragmentRunnable;

import checks.NullChecks;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

import functions.NoArgFunction;

import com.google.android.material.snackbar.Snackbar;

import kotlin.Unit;

public final class DeleteCallback implements NoArgFunction {
    public final int action;
    public final CyroLiaFragment fragment;

    public DeleteCallback(CyroLiaFragment cyroLiaFragment, int i) {
        this.action = i;
        this.fragment = cyroLiaFragment;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        int i = this.action;
        CyroLiaFragment cyroLiaFragment = this.fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter(cyroLiaFragment, "this$0");
                // clickEnabled acts as a one-shot guard: it is cleared before acting, so repeated
                // invocations do nothing until it is set again.
                if (cyroLiaFragment.clickEnabled) {
                    cyroLiaFragment.clickEnabled = false;
                    cyroLiaFragment.navigateBack();
                }
                return unit;
            case 1:
                NullChecks.checkParameter(cyroLiaFragment, "this$0");
                // When an activity is present it is cast to MainActivity to log the click, and the
                // cast throws ClassCastException under any other host. Logging comes before the
                // clickEnabled check, so repeat taps that the guard ignores are still logged.
                FragmentActivity activity = cyroLiaFragment.getActivity();
                if (activity != null) {
                    ((MainActivity) activity).logEvent("btn_delete_vid_clicked");
                }
                if (cyroLiaFragment.clickEnabled) {
                    cyroLiaFragment.clickEnabled = false;
                    // The delayed runnable is posted before the branch below, so it is scheduled
                    // whichever of the four outcomes follows.
                    new Handler(Looper.getMainLooper()).postDelayed(new FragmentRunnable(cyroLiaFragment, 4), 1000L);
                    // isLoading true means a scan is still running
                    // and the user is asked to wait.
                    if (cyroLiaFragment.isLoading) {
                        Toast.makeText(cyroLiaFragment.getContext(), cyroLiaFragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
                    } else if (cyroLiaFragment.selectionMode) {
                        FragmentActivity adActivity = cyroLiaFragment.getActivity();
                        if (adActivity != null) {
                            InterstitialAdManager.showAndLoadInterstitial(adActivity, new VideosCallback(cyroLiaFragment, 2));
                        }
                    } else if (cyroLiaFragment.videos.size() > 0) {
                        SavedDocsBinding savedDocsBinding = cyroLiaFragment.binding;
                        NullChecks.checkNotNull(savedDocsBinding);
                        String string = cyroLiaFragment.getString(R.string.videos_snackbar);
                        Snackbar snackbar = Snackbar.make(savedDocsBinding.container, string, Snackbar.LENGTH_LONG);
                        snackbar.setAction(cyroLiaFragment.getString(R.string.ok), new SnackbarAction(18));
                        snackbar.show();
                    } else {
                        // Reached only with no scan running, no selection mode and an empty videos
                        // list.
                        Toast.makeText(cyroLiaFragment.getContext(), cyroLiaFragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show();
                    }
                }
                return unit;
            default:
                NullChecks.checkParameter(cyroLiaFragment, "this$0");
                // Any code other than 0 or 1 lands here, such as the 2 that VideosCallback passes.
                cyroLiaFragment.layoutManager.invalidateSpanAssignments();
                return unit;
        }
    }
}
