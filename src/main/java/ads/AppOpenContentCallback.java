/*
 * Reacts to an app-open ad's show and dismiss events by writing state back into the shared
 * AppOpenManager. On show it sets the static showing flag, remembers the current activity and
 * reveals its background overlay. On dismiss it clears the ad, hides that overlay, starts the next
 * load and records the time. The activity and overlay captured on show are reused by dismiss,
 * which falls back to a fresh lookup in the current activity if hiding fails.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.FullScreenContentCallback;

import solvatro.recoverdata.datarecoveryapp.R;

import java.util.Calendar;

/**
 * Callback to handle the lifecycle events of a fullscreen ad.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    /**
     * Creates the content callback for the given App Open Manager.
     *
     * @param appOpenManager Instance of the App Open Manager.
     */
    public AppOpenContentCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clear the ad reference, dismiss the overlay, and load the next ad.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        try {
            if (manager.overlay != null) {
                // The overlay is only hidden while the activity it came from is still alive; a
                // finishing or destroyed activity is left as is.
                if (manager.lastActivity != null && !manager.lastActivity.isFinishing() && !manager.lastActivity.isDestroyed()) {
                    manager.overlay.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            try {
                if (manager.lastActivity != null && !manager.lastActivity.isFinishing() && !manager.lastActivity.isDestroyed()) {
                    // Re-reads the overlay from the current activity, which may differ from the
                    // one captured when the ad was shown.
                    manager.overlay = manager.currentActivity != null ? manager.currentActivity.findViewById(R.id.app_open_background) : null;
                    if (manager.overlay != null) {
                        manager.overlay.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // A replacement ad is requested right away so one can be cached for the next open.
        manager.loadAd();
        // Stored in epoch milliseconds, taken at the moment of dismissal.
        AppOpenManager.lastShownTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Log and set the shown state to true.
        Log.i("AppOpenManager", "shown: ");
        AppOpenManager.isShowingAd = true;
        try {
            Activity current = manager.currentActivity;
            // Saved so the dismiss path can check this same activity's lifecycle before hiding its
            // overlay.
            manager.lastActivity = current;
            manager.overlay = current != null ? current.findViewById(R.id.app_open_background) : null;
            if (manager.overlay != null) {
                if (manager.lastActivity != null && !manager.lastActivity.isFinishing() && !manager.lastActivity.isDestroyed()) {
                    if (manager.overlay != null) {
                        manager.overlay.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
