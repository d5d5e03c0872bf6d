package o2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.CoroutineScope;

import k1.c0_2;

/**
 * R8-merged extension holder: androidx ViewModelKt.getViewModelScope (p) and
 * NavHostFragment.findNavController (l); on the controller l returns, g() = getCurrentDestination()
 * and o() = popBackStack().
 */
public final class k0_2 {
    private k0_2() {
    }

    /** ViewModelKt.getViewModelScope */
    public static CoroutineScope p(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** NavHostFragment.findNavController */
    public static Controller l(Fragment fragment) {
        return new Controller(NavHostFragment.findNavController(fragment));
    }

    /** androidx NavController with the member names the app calls. */
    public static final class Controller {
        public final NavController navController;

        public Controller(NavController navController) {
            this.navController = navController;
        }

        /** getCurrentDestination(), or null */
        public c0_2 g() {
            NavDestination destination = navController.getCurrentDestination();
            return destination != null ? new c0_2(destination) : null;
        }

        /** popBackStack() */
        public boolean o() {
            return navController.popBackStack();
        }
    }
}
