package util;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import core.LazyValue;

/** kotlin.LazyKt under the name the app uses. */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** LazyKt.lazy(mode, initializer) */
    public static <T> lang.LazyValue<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyValue<>(mode, initializer);
    }
}
