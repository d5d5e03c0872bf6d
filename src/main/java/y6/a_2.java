package y6;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdManager;

/**
 * Native-ad loaded listener (merged lambda family, chosen by kind). Kind 13: NativeAdManager's
 * AdLoader keeps the loaded ad in NativeAdManager.nativeAd for the listener that hands it on.
 */
public final class a_2 implements NativeAd.OnNativeAdLoadedListener {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager.nativeAd = nativeAd;
    }
}
