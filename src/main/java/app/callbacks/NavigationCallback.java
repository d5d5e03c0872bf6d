/*
 * Handles the completion callbacks of the splash, onboarding, languages and full-image screens,
 * choosing by case index. The first three read or write the "onBoardingShown" flag in shared
 * preferences and steer the navigation graph. Splash goes to onboarding until the flag is set,
 * onboarding reached from splash goes on to the language list, and the language list sets the flag
 * and opens home. The last case replaces a fragment's image list with the list it receives.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.LanguagesFragment;
import solvatro.recoverdata.datarecoveryapp.ui.SplashFragment;
import solvatro.recoverdata.datarecoveryapp.ui.onboarding.OnBoardingFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.FullImageViewFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.settings.AppPreferences;

/**
 * Single callback shared by several screens; caseIndex picks the fragment type and the argument
 * type. The wrong pairing fails the cast. Always returns Unit.INSTANCE.
 */
public final class NavigationCallback implements Function1<Object, Object> {
    public final int caseIndex;
    public final Fragment fragment;

    public NavigationCallback(Fragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                LanguagesFragment languagesFragment = (LanguagesFragment) fragment;
                // The string argument is not used; only the call itself matters.
                String it = (String) obj;
                AppPreferences appPreferences = languagesFragment.preferences;
                SharedPreferences sharedPreferences = (SharedPreferences) appPreferences.sharedPreferences;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("onBoardingShown", true);
                editor.apply();
                // This navigates with an action that starts from the languages destination, so it
                // must run while that destination is current.
                NavHostFragment.findNavController(languagesFragment).navigate(R.id.action_languagesFragment_to_homeFragment, null, null);
                return result;
            }
            case 1: {
                SplashFragment splashFragment = (SplashFragment) fragment;
                String it = (String) obj;
                NavDestination currentDestination = NavHostFragment.findNavController(splashFragment).getCurrentDestination();
                // Acts only while splash is still the current destination. A late or repeated call
                // then does nothing, instead of navigating from a screen where the splash action
                // id does not apply.
                if (currentDestination != null && currentDestination.getId() == R.id.splashFragment) {
                    AppPreferences preferencesValues = splashFragment.preferencesValues;
                    SharedPreferences sharedPreferences = (SharedPreferences) preferencesValues.sharedPreferences;
                    if (!sharedPreferences.getBoolean("onBoardingShown", false)) {
                        Bundle bundle = new Bundle();
                        // isFromSplash tells onboarding, in case 2, to continue to the language
                        // list instead of popping back.
                        bundle.putBoolean("isFromSplash", true);
                        NavController controller = NavHostFragment.findNavController(splashFragment);
                        int startDestinationId = NavHostFragment.findNavController(splashFragment).getGraph().getStartDestinationId();
                        // These NavOptions pop up to the graph's start destination inclusive, with
                        // -1 for all four animations. Splash and everything up to the start
                        // destination are removed from the back stack.
                        controller.navigate(R.id.action_splashFragment_to_onBoardingFragment, bundle,
                                new NavOptions(false, false, startDestinationId, true, false, -1, -1, -1, -1));
                    } else {
                        NavController controller = NavHostFragment.findNavController(splashFragment);
                        int startDestinationId = NavHostFragment.findNavController(splashFragment).getGraph().getStartDestinationId();
                        controller.navigate(R.id.homeFragment, null,
                                new NavOptions(false, false, startDestinationId, true, false, -1, -1, -1, -1));
                    }
                }
                return result;
            }
            case 2: {
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) fragment;
                String it = (String) obj;
                BaseBundle arguments = onBoardingFragment.getArguments();
                // Missing arguments, or an isFromSplash of false, mean onboarding was opened from
                // elsewhere, so it simply pops back.
                if (arguments != null && arguments.getBoolean("isFromSplash")) {
                    AppPreferences preferencesValues = onBoardingFragment.preferencesValues;
                    SharedPreferences sharedPreferences = (SharedPreferences) preferencesValues.sharedPreferences;
                    // If the flag is already set, even when coming from splash, this falls through
                    // to popBackStack.
                    if (!sharedPreferences.getBoolean("onBoardingShown", false)) {
                        Bundle bundle = new Bundle();
                        // Passed on so the languages screen also knows it is in the first-launch
                        // flow.
                        bundle.putBoolean("isFromSplash", true);
                        NavHostFragment.findNavController(onBoardingFragment).navigate(R.id.action_onBoardingFragment_to_languagesFragment, bundle);
                        return result;
                    }
                }
                NavHostFragment.findNavController(onBoardingFragment).popBackStack();
                return result;
            }
            default: {
                FullImageViewFragment imageViewFragment = (FullImageViewFragment) fragment;
                // This is a raw ArrayList cast; an argument that is not an ArrayList throws
                // ClassCastException.
                ArrayList list = (ArrayList) obj;
                // The list is copied in place into the fragment's own images list, so anything
                // holding that list sees the new contents. When the fragment is hidden or
                // detached, the update is dropped.
                if (imageViewFragment.isVisible() && !imageViewFragment.isDetached()) {
                    ArrayList images = imageViewFragment.images;
                    images.clear();
                    images.addAll(list);
                }
                return result;
            }
        }
    }
}
