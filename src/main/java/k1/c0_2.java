package k1;

import androidx.navigation.NavDestination;

/** androidx.navigation.NavDestination as the app reads it: v = getId(). */
public final class c0_2 {
    public final NavDestination destination;
    /** The destination's id. */
    public final int v;

    public c0_2(NavDestination destination) {
        this.destination = destination;
        this.v = destination.getId();
    }
}
