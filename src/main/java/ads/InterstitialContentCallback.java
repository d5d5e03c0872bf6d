package ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;

import j9.l_2;

import java.util.Calendar;

/**
 * Custom full-screen content callback for handling interstitial ad events.
 */
public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final l_2 listener;

    public InterstitialContentCallback(Activity activity, l_2 listener) {
        super();
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();

        // Read the interstitial ad unit id.
        String id = activity.getResources().getString(R.string.interstitial1);

        // Load the next interstitial ad if none is cached.
        if (InterstitialAdManager.interstitialAd == null) {
            InterstitialAdManager.isAdLoading = true;
            Log.d("TagInterstitialCheck", "Ad called.");
            // The reload only happens if onAdImpression already cleared the cached ad; an ad
            // dismissed without an impression is kept.
            InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialLoadCallback());
        }

        // Dismiss interstitial loader dialog.
        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog loader = com.bumptech.glide.e_2.j;
                if (loader != null) {
                    loader.dismiss();
                }
            }
            // The shared loader reference is cleared even when the activity is finishing, so no
            // later code dismisses a dialog of a dead window.
            com.bumptech.glide.e_2.j = null;
        } catch (IllegalArgumentException e) {
        }

        MainActivity.firstLaunch = true;

        // Notify the listener that the ad was dismissed.
        listener.h("dismiss");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError p0) {
        super.onAdFailedToShowFullScreenContent(p0);

        // A failed show is reported to the listener as "dismiss", just like a normal close, and
        // the loader dialog is dismissed and cleared as on that path.
        try {
            Dialog loader = com.bumptech.glide.e_2.j;
            if (loader != null && !activity.isFinishing() && !activity.isDestroyed()) {
                loader.dismiss();
            }
            com.bumptech.glide.e_2.j = null;
        } catch (IllegalArgumentException e) {
        }
        MainActivity.firstLaunch = true;

        // Notify the listener that the ad was dismissed.
        listener.h("dismiss");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        MainActivity.firstLaunch = false;

        // Invalidate ad object.
        InterstitialAdManager.interstitialAd = null;

        // Store time of ad served.
        InterstitialAdManager.lastShownTime = Calendar.getInstance().getTimeInMillis();

        // Dismiss interstitial loader dialog
        try {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                Dialog loader = com.bumptech.glide.e_2.j;
                if (loader != null) {
                    loader.dismiss();
                }
            }
            com.bumptech.glide.e_2.j = null;
        } catch (IllegalArgumentException e) {
        }

    }
}
