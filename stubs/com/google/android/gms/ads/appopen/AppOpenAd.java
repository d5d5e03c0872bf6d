/* Stand-in for the Google Mobile Ads SDK (play-services-ads), which the package registry does not serve:
 * only the members the app calls. It loads nothing from the network (see StandIn). */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

public abstract class AppOpenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /** Answers on the main looper: a placeholder ad when StandIn.fill, else "no fill". */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        StandIn.post(() -> {
            if (StandIn.fill) {
                loadCallback.onAdLoaded(new AppOpenAd() {
                });
            } else {
                loadCallback.onAdFailedToLoad(StandIn.noFill());
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    /** The placeholder is shown, makes its impression and is closed at once, on the main looper. */
    public void show(Activity activity) {
        StandIn.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
