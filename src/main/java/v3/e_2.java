package v3;

import android.content.Context;

import com.google.android.material.internal.ViewUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Intrinsics, ResultKt, BuildersKt and Material ViewUtils calls under one-letter names still in
 * use; each member hands on to the real library.
 */
public class e_2 extends util.Checks {
    protected e_2() {
    }

    /** Intrinsics.areEqual */
    public static boolean e(Object first, Object second) {
        return areEqual(first, second);
    }

    /** Intrinsics.checkNotNull */
    public static void j(Object value) {
        checkNotNull(value);
    }

    /** Intrinsics.checkNotNullExpressionValue */
    public static void m(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    /** Intrinsics.checkNotNullParameter */
    public static void n(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException */
    public static void m0(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** kotlin.ResultKt.throwOnFailure */
    public static void l0(Object result) {
        throwOnFailure(result);
    }

    /** BuildersKt.launch through its default-arguments bridge (null = default). */
    public static Job S(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** Starts a suspend block of the application in GlobalScope. */
    public static Job d0(Function2 block) {
        return BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Material ViewUtils.dpToPx */
    public static float x(Context context, int dp) {
        return ViewUtils.dpToPx(context, dp);
    }
}
