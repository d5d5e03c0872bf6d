package android.support.v4.media;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding shared by two screens; kind says which. Kind 3, fragment_languages: a root, b adContainer, c btnBack, d btnDone, e guideline2,
 * f languagesList, g textView11, h topBar. Kind 4, fragment_on_boarding: a root, b adContainer,
 * c ivBack, d btnContinue, e ivNext, f dotsContainer, g progressBar, h viewPager.
 */
public final class b_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final int kind;

    public b_2(ConstraintLayout a, View b, View c, View d, View e, View f, View g, View h, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.kind = kind;
    }
}
