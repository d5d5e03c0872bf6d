/*
 * Callback that receives a String and navigates to the screen chosen by caseIndex, but only while
 * the home screen is the current navigation destination. Index 0 opens videos, 1 images, 2 audios,
 * and any other value drareVoFragment. It returns Unit.
 */
package app.recover.ui;

import solvatro.recoverdata.datarecoveryapp.R;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecoverScreenNavigator implements Function1 {
    public final int caseIndex;
    public final RecoverHomeFragment fragment;

    public RecoverScreenNavigator(RecoverHomeFragment recoverHomeFragment, int index) {
        this.caseIndex = index;
        this.fragment = recoverHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        RecoverHomeFragment recoverHomeFragment = this.fragment;
        switch (this.caseIndex) {
            case 0:
                navigateFromHome(recoverHomeFragment, (String) value, R.id.recoverVideosFragment);
                return unit;
            case 1:
                navigateFromHome(recoverHomeFragment, (String) value, R.id.recoverImagesFragment);
                return unit;
            case 2:
                navigateFromHome(recoverHomeFragment, (String) value, R.id.recoverAudiosFragment);
                return unit;
            default:
                navigateFromHome(recoverHomeFragment, (String) value, R.id.drareVoFragment);
                return unit;
        }
    }

    // Navigates only while the home destination is the current one
    private static void navigateFromHome(RecoverHomeFragment recoverHomeFragment, String it, int destinationId) {
        Intrinsics.checkNotNullParameter(recoverHomeFragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        NavDestination currentDestination = NavHostFragment.findNavController(recoverHomeFragment).getCurrentDestination();
        // Navigation is skipped once the controller has left home, for example when a second
        // callback arrives after the first one navigated. A null current destination also does
        // nothing.
        if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
            // Navigates with no arguments and no NavOptions.
            NavHostFragment.findNavController(recoverHomeFragment).navigate(destinationId, null, null);
        }
    }
}
