/*
 * Reacts to onboarding page changes by recording the selected position in the fragment, repainting
 * the dot row so only the matching dot shows as selected, and pushing the fragment's auto-advance
 * runnable back by its full delay.
 */
package pager;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.onboarding.OnBoardingFragment;

/**
 * Onboarding page listener: keeps currentPage, marks the page's dot as selected, and restarts the
 * fragment's auto-advance task.
 */
public final class OnBoardingPageCallback extends ViewPager2.OnPageChangeCallback {
    public final OnBoardingFragment fragment;

    public OnBoardingPageCallback(OnBoardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        OnBoardingFragment fragment = this.fragment;
        // The position is stored before the binding check, so currentPage stays right even when
        // the view is already gone.
        fragment.currentPage = position;
        if (fragment.binding == null) {
            return;
        }
        LinearLayout dotsContainer = (LinearLayout) fragment.binding.f;
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            View dot = dotsContainer.getChildAt(i);
            // Dots are matched by child index, so the container needs one child per page in page
            // order; for position 2, only child 2 gets the selected drawable.
            dot.setBackgroundResource(i == position ? R.drawable.ic_selected_item : R.drawable.ic_unselected_item);
        }
        if (fragment.task != null) {
            // Removing first leaves a single pending run, so a manual swipe restarts the countdown
            // instead of adding a second timer.
            fragment.handler.removeCallbacks(fragment.task);
            fragment.handler.postDelayed(fragment.task, fragment.delayMillis);
        }
    }
}
