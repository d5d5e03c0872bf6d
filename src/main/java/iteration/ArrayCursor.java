package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator over an array, as kotlin.jvm.internal.ArrayIterator (made by
 * ArrayIteratorKt.iterator(array), internal in Kotlin), under the name the app uses.
 */
public class ArrayCursor<T> implements Iterator<T> {
    public final T[] array;
    private int index;

    public ArrayCursor(T[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public T next() {
        if (index >= array.length) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return array[index++];
    }
}
