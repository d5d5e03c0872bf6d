/*
 * Holds the views of the full image view screen as final fields set once by the constructor, and
 * does no inflation or view lookup itself, so whoever builds it must pass views already found in
 * fragment_full_image_view. It has no static inflate method like the pop-up binding's.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the full image view screen (layout fragment_full_image_view). The helpers read the
 * pager as viewPager and the progress view as progressBar.
 */
public final class FullImageViewBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final CardView btnDelete;
    public final CardView btnRecover;
    public final CardView btnShare;
    public final Guideline guideline2;
    public final ProgressBar imageItemProgress;
    public final ViewPager sliderViewpager;
    public final TextView textView;
    public final ConstraintLayout topBar;
    public final ViewPager viewPager;
    public final ProgressBar progressBar;

    public FullImageViewBinding(ConstraintLayout root, ImageView btnBack, CardView btnDelete, CardView btnRecover, CardView btnShare, Guideline guideline2, ProgressBar imageItemProgress, ViewPager sliderViewpager, TextView textView, ConstraintLayout topBar) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnRecover = btnRecover;
        this.btnShare = btnShare;
        this.guideline2 = guideline2;
        this.imageItemProgress = imageItemProgress;
        this.sliderViewpager = sliderViewpager;
        this.textView = textView;
        this.topBar = topBar;
        // These two are the same objects as sliderViewpager and imageItemProgress, not separate
        // views. Code that reads either name shows or hides the same pager and progress view. A
        // change to one constructor argument therefore changes both names at once.
        this.viewPager = sliderViewpager;
        this.progressBar = imageItemProgress;
    }

    /**
     * Returns the same ConstraintLayout that the public root field holds.
     */
    public final ConstraintLayout getRoot() {
        return root;
    }
}
