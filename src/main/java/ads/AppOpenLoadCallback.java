package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    /**
     * Creates the load callback for the given App Open Manager.
     *
     * @param appOpenManager Instance of the App Open Manager.
     */
    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load leaves manager.appOpenAd unchanged, so it still holds whatever ad was
        // cached before.
        Log.i("AppOpenManager", "onLoadFailed: " + loadAdError.getMessage());
        super.onAdFailedToLoad(loadAdError);
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Log.i("AppOpenManager", "onLoaded: ");
        // Set the ad and record the time it was loaded.
        manager.appOpenAd = appOpenAd;
        // The load timestamp is kept next to the ad on the manager, so code reading appOpenAd can
        // judge how old it is.
        manager.loadedAtMillis = (new Date()).getTime();
    }
}
