/* Stand-in for the Google Mobile Ads SDK (play-services-ads), which the package registry does not serve:
 * only the members the app calls. It loads nothing from the network (see StandIn). */
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
