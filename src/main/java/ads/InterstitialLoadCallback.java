/*
 * Receives interstitial load results and publishes them to InterstitialAdManager's static fields.
 * Both outcomes clear the loading flag, so a new load can be started.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Called when an interstitial ad fails to load.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.d("TagInterstitialCheck", adError.getMessage());
        // A failed load leaves no cached ad, so the next interstitial dismissal starts another
        // load.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.isAdLoading = false;
    }

    /**
     * Called when an interstitial ad is successfully loaded.
     */
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("TagInterstitialCheck", "Adloaded.");
        InterstitialAdManager.interstitialAd = interstitialAd;
        InterstitialAdManager.isAdLoading = false;
    }
}
