package common;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/** The image pop-up binding as the app/scan pop-up helpers take it (see PagerBinding). */
public class ViewerBinding extends PagerBinding {
    public ViewerBinding(ConstraintLayout root, ImageView btnBack, ImageView btnDelete, View btnRecoverImg, ProgressBar imageItemProgress, ViewPager sliderViewpager) {
        super(root, btnBack, btnDelete, btnRecoverImg, imageItemProgress, sliderViewpager);
    }
}
