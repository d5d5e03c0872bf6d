package ads;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Native-ad loaded listener (kind 13): NativeAdManager's AdLoader keeps the loaded ad in
 * NativeAdManager.nativeAd for the listener that hands it on.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public NativeAdLoadedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager.nativeAd = nativeAd;
    }
}
