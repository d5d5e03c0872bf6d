package com.bumptech.glide;

import android.graphics.Typeface;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * R8-merged class: Material's TextAppearanceFontCallback (D = onFontRetrievalFailed,
 * E = onFontRetrieved) and androidx LifecycleOwnerKt.getLifecycleScope (o).
 */
public abstract class d_2 extends TextAppearanceFontCallback {
    /** The font could not be retrieved. */
    public abstract void D(int reason);

    /** The font was retrieved. */
    public abstract void E(Typeface typeface, boolean fontResolvedSynchronously);

    @Override
    public void onFontRetrievalFailed(int reason) {
        D(reason);
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        E(typeface, fontResolvedSynchronously);
    }

    /** LifecycleOwnerKt.getLifecycleScope */
    public static LifecycleCoroutineScope o(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
