package app.collection;

import iteration.ArrayCursor;

/** kotlin.jvm.internal.ArrayIterator under the name the app uses; see iteration.ArrayCursor. */
public class ArrayIterator<T> extends ArrayCursor<T> {
    public ArrayIterator(T[] array) {
        super(array);
    }
}
