package app.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.collection.ArrayIterator;

/** R8-merged helper: ArrayIteratorKt.iterator and CoroutineScopeKt.CoroutineScope. */
public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    /** ArrayIteratorKt.iterator(array) */
    public static <T> ArrayIterator<T> iterator(T[] array) {
        return new ArrayIterator<>(array);
    }

    /** CoroutineScopeKt.CoroutineScope(context) */
    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
