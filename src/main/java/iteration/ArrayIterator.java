package iteration;

/** kotlin.jvm.internal.ArrayIterator under the name the app uses; see ArrayCursor. */
public class ArrayIterator<T> extends ArrayCursor<T> {
    public ArrayIterator(T[] array) {
        super(array);
    }
}
