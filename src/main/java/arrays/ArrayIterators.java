package arrays;

import iteration.ArrayCursor;

/** kotlin.jvm.internal.ArrayIteratorKt under the name the app uses. */
public final class ArrayIterators {
    private ArrayIterators() {
    }

    /** ArrayIteratorKt.iterator(array) */
    public static <T> ArrayCursor<T> iterate(T[] array) {
        return new ArrayCursor<>(array);
    }
}
