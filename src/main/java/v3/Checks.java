package v3;

/** Kotlin runtime helpers still called under this name; util.Checks holds the shared members. */
public final class Checks extends util.Checks {
    private Checks() {
    }

    /** Intrinsics.areEqual */
    public static boolean same(Object first, Object second) {
        return areEqual(first, second);
    }
}
