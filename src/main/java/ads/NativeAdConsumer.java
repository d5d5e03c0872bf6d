package ads;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdConsumer {

    /**
     * Called when a native ad has loaded.
     */
    void onNativeAdReady(NativeAd nativeAd2);

}
