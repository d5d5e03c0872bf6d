/* Stand-in for the Google Mobile Ads SDK (play-services-ads), which the package registry does not serve:
 * only the members the app calls. It loads nothing from the network (see StandIn). */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in only (no such class in the SDK): how the stand-in ads answer a load. */
public final class StandIn {
    /** false (default): every load fails with "no fill"; true: loads answer with a placeholder ad. */
    public static boolean fill = false;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    /** Answers on the main looper, as the SDK does. */
    public static void post(Runnable r) {
        main.post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill (stand-in ads load nothing).", "com.google.android.gms.ads");
    }
}
