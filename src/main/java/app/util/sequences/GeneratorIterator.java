/*
 * Iterator of a generating TransformingSequence (kotlin.sequences.GeneratorSequence): the first
 * element is the parent's seed producer's value, each further element is the parent's transformer
 * applied to the element before it, and the sequence ends at the first null. state is -2 before
 * the seed is taken, -1 when the next element is not computed yet, 1 when nextValue holds it and 0
 * at the end.
 */
package app.util.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class GeneratorIterator implements Iterator, KMappedMarker {
    public final TransformingSequence parent;
    public Object nextValue;
    public int state = -2;

    public GeneratorIterator(TransformingSequence transformingSequence) {
        this.parent = transformingSequence;
    }

    public final void computeNext() {
        Object next;
        if (this.state == -2) {
            next = ((Function0) this.parent.sequence).invoke();
        } else {
            next = this.parent.transformer.invoke(this.nextValue);
        }
        this.nextValue = next;
        this.state = next == null ? 0 : 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.state < 0) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.state < 0) {
            computeNext();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextValue;
        // The element stays in nextValue: the transformer computes the following one from it.
        this.state = -1;
        return result;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
