package com.bumptech.glide;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * androidx.viewbinding.ViewBindings.findChildViewById under the R8 name the app calls, and the
 * app's static loading dialog of the interstitial ad, which R8 parked in the same class.
 */
public final class e_2 {
    /** The "loading ad" dialog shown while an interstitial ad is loading, or null. */
    public static Dialog j;

    private e_2() {
    }

    /** ViewBindings.findChildViewById: the view with the id among the root's children's trees. */
    public static <T extends View> T f(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
