package y8;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt member under the R8 name the app calls. */
public final class k_2 {
    private k_2() {
    }

    /** CollectionsKt.sortWith: sorts the list in place. */
    public static <T> void x(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
