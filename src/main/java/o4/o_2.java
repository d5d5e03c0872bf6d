package o4;

import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import core.LazyValue;

/**
 * Coroutine scope and lazy factories still called under these names: b is
 * CoroutineScopeKt.CoroutineScope, H is LazyKt.lazy(mode, initializer).
 */
public final class o_2 {
    private o_2() {
    }

    /** CoroutineScopeKt.CoroutineScope(context) */
    public static CoroutineScope b(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** LazyKt.lazy(mode, initializer) */
    public static <T> x8.d_2<T> H(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }
}
