/*
 * Drains a sequence's iterator once into a list, choosing the list kind by element count.
 */
package app.util.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

public abstract class SequencesListKt extends SequencesKt {
    public static final List toList(Sequence toList) {
        Iterator it = toList.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            // With exactly one element, listOf is used instead of an ArrayList; with none, the
            // shared EmptyList.INSTANCE is returned, so callers get different list kinds depending
            // on size.
            if (!it.hasNext()) {
                return CollectionsKt.listOf(next);
            }
            ArrayList arrayList = new ArrayList();
            arrayList.add(next);
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }
}
