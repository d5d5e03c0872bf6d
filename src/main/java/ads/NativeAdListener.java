package ads;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;

/**
 * Custom AdListener to handle the lifecycle events of a native ad.
 */
public final class NativeAdListener extends AdListener {
    public final ConstraintLayout layout;
    public final NativeAdConsumer listener;
    public final NativeAdManager manager;

    /**
     * Constructor to initialize the NativeAdListener with the required parameters.
     *
     * @param nativeAdManager Instance of NativeAdManager.
     * @param layout The layout containing the native ad.
     * @param listener Listener to notify when the ad is ready.
     */
    public NativeAdListener(NativeAdManager nativeAdManager, ConstraintLayout layout, NativeAdConsumer listener) {
        this.manager = nativeAdManager;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failure clears loading and adLoaded and sets loadFailed, which displayNativeAd checks
        // on its next call.
        NativeAdManager.loading = false;
        NativeAdManager.adLoaded = false;
        NativeAdManager.loadFailed = true;
        // The ad area is hidden on failure, so nothing shows an empty slot.
        this.layout.setVisibility(View.GONE);
        Log.i("AdsLogNative", "error: " + error);
        super.onAdFailedToLoad(error);
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("AdsLogNative", "impression: ");

        // Invalidate ad object
        NativeAdManager.nativeAd = null;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.i("AdsLogNative", "loaded: ");
        NativeAdManager.adLoaded = true;

        // Set loading flag to false if the ad is not loading anymore
        AdLoader adLoader = this.manager.adLoader;
        // loading stays true while the AdLoader still reports more ads pending.
        if (adLoader != null && !adLoader.isLoading())
            NativeAdManager.loading = false;

        // Notify listener that the native ad is ready
        if (this.listener != null) {
            NativeAdManager.adLoaded = true;
            // The listener gets the static nativeAd, which may be null if no code has stored the
            // loaded ad yet.
            this.listener.onNativeAdReady(NativeAdManager.nativeAd);
        }
    }
}
