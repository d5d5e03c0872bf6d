package collections;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyIterator under the name the app uses. */
public final class EmptyIterator {
    public static final Iterator INSTANCE = CollectionsKt.emptyList().iterator();

    private EmptyIterator() {
    }
}
