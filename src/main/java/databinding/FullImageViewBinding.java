package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager.widget.ViewPager;

/** imagebinding.FullImageViewBinding under the name the fragment builds it by. */
public final class FullImageViewBinding extends imagebinding.FullImageViewBinding {
    public FullImageViewBinding(ConstraintLayout root, ImageView btnBack, CardView btnDelete, CardView btnRecover, CardView btnShare, Guideline guideline2, ProgressBar imageItemProgress, ViewPager sliderViewpager, TextView textView, ConstraintLayout topBar) {
        super(root, btnBack, btnDelete, btnRecover, btnShare, guideline2, imageItemProgress, sliderViewpager, textView, topBar);
    }
}
