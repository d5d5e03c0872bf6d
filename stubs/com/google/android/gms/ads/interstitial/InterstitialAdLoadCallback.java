/* Stand-in for the Google Mobile Ads SDK (play-services-ads), which the package registry does not serve:
 * only the members the app calls. It loads nothing from the network (see StandIn). */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
