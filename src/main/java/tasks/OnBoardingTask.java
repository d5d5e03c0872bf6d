package tasks;

import androidx.viewpager2.widget.ViewPager2;

import solvatro.recoverdata.datarecoveryapp.ui.onboarding.OnBoardingFragment;

/**
 * Onboarding auto-advance (kind 0): posted delayMillis after a page is shown, it moves on to the
 * next page; the last page stays.
 */
public final class OnBoardingTask implements Runnable {
    public final OnBoardingFragment fragment;
    public final int kind;

    public OnBoardingTask(OnBoardingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        ViewPager2 viewPager = (ViewPager2) fragment.binding.h;
        if (viewPager.getAdapter() != null && fragment.currentPage < viewPager.getAdapter().getItemCount() - 1) {
            viewPager.setCurrentItem(fragment.currentPage + 1);
        }
    }
}
