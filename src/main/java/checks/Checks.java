package checks;

/** Kotlin runtime helpers under this name; util.Checks holds the shared members. */
public final class Checks extends util.Checks {
    private Checks() {
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void checkNotNullExpression(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void throwIfFailure(Object result) {
        throwOnFailure(result);
    }
}
