package listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import solvatro.recoverdata.datarecoveryapp.ui.onboarding.OnBoardingFragment;

/**
 * Back buttons, chosen by kind. Kind 5, onboarding: the previous page, or on the first page the
 * same as system back. Other kinds (6 recover documents, 8 saved documents): leave the screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public BackClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) fragment;
                ViewPager2 viewPager = (ViewPager2) onBoardingFragment.binding.h;
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                } else {
                    onBoardingFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            default:
                NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
