package collections;

import java.util.Iterator;

import app.util.sequences.Sequence;

/**
 * The kotlin.sequences asSequence wrapper (`Sequence { iterator }`), a private
 * stdlib class with no public name; kind is always 1.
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
