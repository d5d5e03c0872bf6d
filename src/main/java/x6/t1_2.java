package x6;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt.listOf under the R8 name the app calls. */
public final class t1_2 {
    private t1_2() {
    }

    /** CollectionsKt.listOf(elements) */
    @SafeVarargs
    public static <T> List<T> i(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
