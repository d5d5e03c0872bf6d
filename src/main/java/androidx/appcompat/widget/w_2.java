package androidx.appcompat.widget;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of fragment_splash (the app's own class, under the name the splash uses): a root,
 * b btnContinue, c horizontalProgressBar, d splashDescription, e splashIllustration, f title.
 */
public final class w_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public w_2(ConstraintLayout root, TextView btnContinue, LottieAnimationView horizontalProgressBar,
               TextView splashDescription, ImageView splashIllustration, TextView title) {
        this.a = root;
        this.b = btnContinue;
        this.c = horizontalProgressBar;
        this.d = splashDescription;
        this.e = splashIllustration;
        this.f = title;
    }
}
