package collections;

import java.util.Iterator;

import app.util.sequences.Sequence;

/**
 * The kotlin.sequences asSequence wrapper (`Sequence { iterator }`) under the name the app uses,
 * an R8-merged lambda class: kind 1 is the only kind the app makes.
 */
public final class IteratorSequence implements Sequence {
    public final Iterator iterator;
    public final int kind;

    public IteratorSequence(Iterator iterator, int kind) {
        this.iterator = iterator;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }
}
