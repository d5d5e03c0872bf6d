/*
 * Acts as a one-argument callback that opens one of the four saved-file screens, chosen by action,
 * from the fragment it holds. On invoke it casts the argument to String and null-checks both the
 * fragment and that string. It then asks the fragment's NavController for the current destination.
 * Navigation happens only when that destination is the home fragment; otherwise the call does
 * nothing. Every path returns Unit.INSTANCE.
 */
package app.ui.saved;

import kotlin.Unit;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import solvatro.recoverdata.datarecoveryapp.R;

import function.OneArgFunction;

import kotlin.jvm.internal.Intrinsics;

public final class SavedTabNavigator implements OneArgFunction {

    // Selects the screen to open: 0 audios, 1 documents, 2 videos, anything else images
    public final int action;
    public final SavedFilesFragment fragment;

    /**
     * Stores the fragment whose NavController is used and the action code; no range check is done,
     * so any value outside 0–2 falls through to the images screen.
     */
    public SavedTabNavigator(SavedFilesFragment savedFilesFragment, int i) {
        this.action = i;
        this.fragment = savedFilesFragment;
    }

    @Override // function.OneArgFunction
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NavDestination currentDestination;
        int i = this.action;
        boolean z = true;
        SavedFilesFragment savedFilesFragment = this.fragment;
        switch (i) {
            case 0:
                // A non-String argument throws ClassCastException here; the string itself is
                // checked for null but otherwise ignored.
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(savedFilesFragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                currentDestination = NavHostFragment.findNavController(savedFilesFragment).getCurrentDestination();
                // z starts true and is cleared when there is no current destination or it is not
                // homeFragment, so a second trigger after the first navigation has left home does
                // nothing.
                if (currentDestination == null || currentDestination.getId() != R.id.homeFragment) {
                    z = false;
                }
                if (z) {
                    // Navigates by destination ID with no arguments bundle and no navigation
                    // options.
                    NavHostFragment.findNavController(savedFilesFragment).navigate(R.id.elsaLiaFragment, null, null);
                }
                return unit;
            case 1:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(savedFilesFragment, "this$0");
                Intrinsics.checkNotNullParameter(it2, "it");
                currentDestination = NavHostFragment.findNavController(savedFilesFragment).getCurrentDestination();
                if (currentDestination == null || currentDestination.getId() != R.id.homeFragment) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(savedFilesFragment).navigate(R.id.savedDocsFragment, null, null);
                }
                return unit;
            case 2:
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(savedFilesFragment, "this$0");
                Intrinsics.checkNotNullParameter(it3, "it");
                currentDestination = NavHostFragment.findNavController(savedFilesFragment).getCurrentDestination();
                if (currentDestination == null || currentDestination.getId() != R.id.homeFragment) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(savedFilesFragment).navigate(R.id.cyroLiaFragment, null, null);
                }
                return unit;
            // Reached for action 3 or any other value not matched by the cases above.
            default:
                String it4 = (String) obj;
                Intrinsics.checkNotNullParameter(savedFilesFragment, "this$0");
                Intrinsics.checkNotNullParameter(it4, "it");
                currentDestination = NavHostFragment.findNavController(savedFilesFragment).getCurrentDestination();
                if (currentDestination == null || currentDestination.getId() != R.id.homeFragment) {
                    z = false;
                }
                if (z) {
                    NavHostFragment.findNavController(savedFilesFragment).navigate(R.id.savedImagesFragment, null, null);
                }
                return unit;
        }
    }
}
