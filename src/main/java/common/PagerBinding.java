package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * Views of the full-screen image pop-up (layout image_list_popup). The pop-up code reaches this one
 * binding under three types (databinding.ImageListPopupBinding, ViewerBinding, PagerBinding), each a
 * subclass of the next, so one inflated binding serves them all. viewPager and progressBar
 * are the names the Java helpers read for sliderViewpager and imageItemProgress.
 */
public class PagerBinding {
    public final ConstraintLayout root;
    public final ImageView btnBack;
    public final ImageView btnDelete;
    public final View btnRecoverImg;
    public final ProgressBar imageItemProgress;
    public final ViewPager sliderViewpager;
    public final ViewPager viewPager;
    public final ProgressBar progressBar;

    public PagerBinding(ConstraintLayout root, ImageView btnBack, ImageView btnDelete, View btnRecoverImg, ProgressBar imageItemProgress, ViewPager sliderViewpager) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnRecoverImg = btnRecoverImg;
        this.imageItemProgress = imageItemProgress;
        this.sliderViewpager = sliderViewpager;
        this.viewPager = sliderViewpager;
        this.progressBar = imageItemProgress;
    }

    public final ConstraintLayout getRoot() {
        return root;
    }
}
