package x6;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's listOf(...) under the name the callers use. */
public final class t1_2 {
    private t1_2() {
    }

    @SafeVarargs
    public static <T> List<T> i(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
