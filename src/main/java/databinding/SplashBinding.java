/*
 * Holds the splash screen's six views as final public fields, set once in the constructor. It does
 * no inflation or lookup, so the caller must pass views already found in fragment_splash.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** View binding of fragment_splash. */
public final class SplashBinding {
    public final ConstraintLayout root;
    public final TextView btnContinue;
    /**
     * Despite its name, this is a LottieAnimationView, not a ProgressBar. It is driven through
     * Lottie's animation methods.
     */
    public final LottieAnimationView horizontalProgressBar;
    public final TextView splashDescription;
    public final ImageView splashIllustration;
    public final TextView title;

    public SplashBinding(ConstraintLayout root, TextView btnContinue, LottieAnimationView horizontalProgressBar,
                         TextView splashDescription, ImageView splashIllustration, TextView title) {
        this.root = root;
        this.btnContinue = btnContinue;
        this.horizontalProgressBar = horizontalProgressBar;
        this.splashDescription = splashDescription;
        this.splashIllustration = splashIllustration;
        this.title = title;
    }
}
