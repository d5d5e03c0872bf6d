/*
 * Page listener for a HomeFragment that acts only when a page is selected. Then it passes the
 * fragment's activity and an ActionCallback(0) to InterstitialAdManager.showAndLoadInterstitial;
 * scrolling and scroll-state changes are ignored.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment;
import androidx.viewpager.widget.ViewPager;
import ads.InterstitialAdManager;

public final class HomeFragmentPageListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment fragment;

    public HomeFragmentPageListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the ad step is skipped.
        if (activity != null) {
            InterstitialAdManager.showAndLoadInterstitial(activity, new ActionCallback(0));
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
