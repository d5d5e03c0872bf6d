package r;

import iteration.ArrayCursor;

/** kotlin.jvm.internal.ArrayIterator under the R8 name the app uses; see iteration.ArrayCursor. */
public class q_2<T> extends ArrayCursor<T> {
    public q_2(T[] array) {
        super(array);
    }
}
