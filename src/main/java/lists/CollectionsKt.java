package lists;

import java.util.List;

/** kotlin.collections.CollectionsKt under the name the app calls. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** CollectionsKt.listOf(element): an immutable list of the one element. */
    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
