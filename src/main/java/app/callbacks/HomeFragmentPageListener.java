/*
 * Page listener for a HomeFragment that acts only in b. On each call there, it passes the
 * fragment's activity and an ActionCallback(0) to InterstitialAdManager.showAndLoadInterstitial; a
 * and c ignore their calls.
 */
package app.callbacks;

import androidx.fragment.app.FragmentActivity;
import solvatro.recoverdata.datarecoveryapp.ui.HomeFragment;
import i2.f_2;
import ads.InterstitialAdManager;

public final class HomeFragmentPageListener implements f_2 {
    public final HomeFragment fragment;

    public HomeFragmentPageListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(int i) {
        FragmentActivity activity = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, and then the ad step is skipped.
        if (activity != null) {
            InterstitialAdManager.showAndLoadInterstitial(activity, new ActionCallback(0));
        }
    }

    @Override
    public final void c(int i, float f) {
    }
}
