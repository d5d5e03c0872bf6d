package app.navhost;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.navigation.NavigationController;

/** NavHostFragment.findNavController under the name the start-flow router uses. */
public final class NavHostUtils {
    private NavHostUtils() {
    }

    public static NavigationController findNavController(Fragment fragment) {
        return new NavigationController(NavHostFragment.findNavController(fragment));
    }
}
