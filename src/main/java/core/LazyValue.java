package core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * A kotlin.Lazy made by kotlin.LazyKt.lazy, under the names the app uses for Lazy (this class is
 * what `new LazyValue(initializer)` and the app's lazy factories return).
 */
public class LazyValue<T> implements lang.LazyValue<T> {
    private final Lazy<T> lazy;

    /** LazyKt.lazy(initializer): synchronized. */
    public LazyValue(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    /** LazyKt.lazy(mode, initializer) */
    public LazyValue(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(mode, initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
