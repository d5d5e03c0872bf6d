package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx.core.content.ContextCompat under the name the app calls. */
public final class ColorCompat {
    private ColorCompat() {
    }

    /** ContextCompat.getColor */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
