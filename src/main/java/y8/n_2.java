package y8;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt members under the R8 name the app calls. */
public final class n_2 {
    private n_2() {
    }

    /** CollectionsKt.toMutableList: a new list with the elements. */
    public static <T> List<T> R(Iterable<? extends T> elements) {
        return CollectionsKt.toMutableList(elements);
    }

    /** CollectionsKt.sortedWith: a new list sorted by the comparator. */
    public static <T> List<T> N(Iterable<? extends T> elements, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }
}
