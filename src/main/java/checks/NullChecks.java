package checks;

/** Kotlin runtime helpers under this name; util.Checks holds the shared members. */
public final class NullChecks extends util.Checks {
    private NullChecks() {
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
