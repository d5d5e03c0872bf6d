package com.google.android.material.datepicker;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.widget.ViewPager2;

import solvatro.recoverdata.datarecoveryapp.ui.onboarding.OnBoardingFragment;

/**
 * Back buttons (the app's own merged listener, chosen by kind). Kind 5, onboarding: the previous
 * page, or on the first page the same as system back. Other kinds: leave the screen.
 */
public final class l_2 implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public l_2(Fragment fragment, int kind) {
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
