package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import solvatro.recoverdata.datarecoveryapp.R;

/** The members of NavController that the start-flow router calls, handed on to it. */
public final class NavigationController {
    public final NavController navController;

    public NavigationController(NavController navController) {
        this.navController = navController;
    }

    public Destination getCurrentDestination() {
        NavDestination destination = navController.getCurrentDestination();
        return destination == null ? null : new Destination(destination.getId());
    }

    public NavigationGraph getGraph() {
        return new NavigationGraph(navController.getGraph().getStartDestinationId());
    }

    public void navigate(int resId, Bundle args, NavigationOptions options) {
        navController.navigate(resId, args, options == null ? null : options.navOptions);
    }

    /** The onboarding step goes on to the language choice. */
    public void navigateNext(Bundle args) {
        navController.navigate(R.id.action_onBoardingFragment_to_languagesFragment, args, null);
    }

    public boolean popBackStack() {
        return navController.popBackStack();
    }
}
