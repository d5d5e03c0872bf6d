package util;

import com.bumptech.glide.util.Preconditions;

import intrinsics.Intrinsics;

/**
 * Kotlin Intrinsics / ResultKt / BuildersKt helpers under the names the app calls (R8-merged);
 * app.support.RuntimeHelpers, checks.Checks, checks.NullChecks and support.KotlinSupport extend it.
 */
public class Checks extends Intrinsics {
    protected Checks() {
    }

    /** Intrinsics.throwUninitializedProperty */
    public static void throwUninitializedProperty(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedProperty(propertyName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /** Intrinsics.checkNotNullParameter */
    public static void checkParameter(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.checkNotNullParameter */
    public static void checkParameterNotNull(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Glide Preconditions.checkNotNull (copied Glide code) */
    public static <T> T requireNonNull(T value) {
        return Preconditions.checkNotNull(value);
    }
}
