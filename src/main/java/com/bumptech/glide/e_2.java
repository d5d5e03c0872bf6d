package com.bumptech.glide;

import android.app.Dialog;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Two things the app keeps in one class: the child-view lookup of the view bindings (f, the same as
 * ViewBindings.findChildViewById) and the loading dialog of the interstitial ad (j).
 */
public final class e_2 {
    /** The "loading ad" dialog shown while an interstitial ad is loading, or null. */
    public static Dialog j;

    private e_2() {
    }

    /** ViewBindings.findChildViewById: the view with the id among the root's children's trees. */
    public static <T extends View> T f(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
