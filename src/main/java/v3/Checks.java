package v3;

import intrinsics.Intrinsics;

/** Kotlin runtime helpers under this name; intrinsics.Intrinsics holds the shared members. */
public final class Checks extends Intrinsics {
    private Checks() {
    }

    /** Intrinsics.areEqual */
    public static boolean same(Object first, Object second) {
        return areEqual(first, second);
    }
}
