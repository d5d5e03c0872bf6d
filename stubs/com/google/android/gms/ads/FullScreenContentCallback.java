/* Stand-in for the Google Mobile Ads SDK (play-services-ads), which the package registry does not serve:
 * only the members the app calls. It loads nothing from the network (see StandIn). */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
