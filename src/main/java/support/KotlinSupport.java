package support;

import util.Checks;

/** Kotlin runtime helpers under this name; util.Checks holds the shared members. */
public final class KotlinSupport extends Checks {
    private KotlinSupport() {
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void checkResult(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
