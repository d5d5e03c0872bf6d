package o4;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import common.ViewerBinding;

/** The image pop-up binding under the R8 name the app/scan coroutines use (see PagerBinding). */
public class l_2 extends ViewerBinding {
    public l_2(ConstraintLayout root, ImageView btnBack, ImageView btnDelete, View btnRecoverImg, ProgressBar imageItemProgress, ViewPager sliderViewpager) {
        super(root, btnBack, btnDelete, btnRecoverImg, imageItemProgress, sliderViewpager);
    }
}
