package arrays;

import iteration.ArrayCursor;

/** kotlin.jvm.internal.ArrayIteratorKt under the name the app uses. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** ArrayIteratorKt.iterator(array) */
    public static <T> ArrayCursor<T> iterate(T[] array) {
        return new ArrayCursor<>(array);
    }
}
