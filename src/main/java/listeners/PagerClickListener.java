package listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import solvatro.recoverdata.datarecoveryapp.ui.onboarding.OnBoardingFragment;

/**
 * Next button of the onboarding pager (kind 2): shows the next page, or on the last page goes on
 * as the continue button does.
 */
public final class PagerClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBoardingFragment fragment;
    public final List items;

    public PagerClickListener(int kind, OnBoardingFragment fragment, List items) {
        this.kind = kind;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onClick(View view) {
        if (fragment.binding == null) {
            return;
        }
        ViewPager2 viewPager = (ViewPager2) fragment.binding.h;
        int current = viewPager.getCurrentItem();
        if (current < items.size() - 1) {
            viewPager.setCurrentItem(current + 1);
        } else {
            ((View) fragment.binding.d).performClick();
        }
    }
}
