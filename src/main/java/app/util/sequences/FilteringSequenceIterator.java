/*
 * Lazily walks another sequence's iterator with one element of lookahead, in either filter mode or
 * take-while mode. state is -1 when nothing has been fetched yet, 1 when nextValue holds a pending
 * element, and 0 when iteration has ended. hasNext and next call computeNext only from -1. Because
 * 0 is never reset, once the end is reached the source is never read again, and repeated hasNext
 * calls never advance it.
 */
package app.util.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilteringSequenceIterator implements Iterator, KMappedMarker {

    // 0: filter by the predicate of a FilteringSequence; 1: take elements while the predicate of a TransformingSequence holds
    public final int mode;
    /**
     * Pending element fetched ahead; cleared by next() so the iterator does not keep it alive.
     */
    public Object nextValue;
    public final Sequence sequence;
    public final Iterator iterator;
    public int state = -1;

    public FilteringSequenceIterator(FilteringSequence filteringSequence) {
        this.mode = 0;
        this.sequence = filteringSequence;
        this.iterator = filteringSequence.sequence.iterator();
        this.state = -1;
    }

    public final void computeNext() {
        int i = this.mode;
        Iterator iterator = this.iterator;
        Sequence sequence = this.sequence;
        switch (i) {
            case 0:
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    FilteringSequence filteringSequence = (FilteringSequence) sequence;
                    // Keeps an element only when the predicate result equals sendWhen and skips
                    // the rest: with results true, false, true and sendWhen false, the first call
                    // consumes two elements and holds the second.
                    if (((Boolean) filteringSequence.predicate.invoke(next)).booleanValue() == filteringSequence.sendWhen) {
                        this.nextValue = next;
                        this.state = 1;
                        return;
                    }
                }
                // Source exhausted without a match; this end state is final.
                this.state = 0;
                return;
            default:
                if (iterator.hasNext()) {
                    Object next2 = iterator.next();
                    // Take-while: the first element whose predicate is false is consumed and
                    // dropped, and state 0 stops everything after it; with results true, false,
                    // true the iterator yields one element and never reads the third.
                    if (((Boolean) ((TransformingSequence) sequence).transformer.invoke(next2)).booleanValue()) {
                        this.state = 1;
                        this.nextValue = next2;
                        return;
                    }
                }
                this.state = 0;
                return;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int i = this.mode;
        boolean z = false;
        switch (i) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 1) {
                    z = true;
                }
                return z;
            default:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state == 1) {
                    z = true;
                }
                return z;
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    computeNext();
                }
                // State 0 means no element remains, so next() throws NoSuchElementException rather
                // than returning null.
                if (this.state != 0) {
                    Object obj = this.nextValue;
                    this.nextValue = null;
                    // Back to -1 so the following call fetches a fresh element.
                    this.state = -1;
                    return obj;
                }
                throw new NoSuchElementException();
            default:
                if (this.state == -1) {
                    computeNext();
                }
                if (this.state != 0) {
                    Object obj2 = this.nextValue;
                    this.nextValue = null;
                    this.state = -1;
                    return obj2;
                }
                throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilteringSequenceIterator(TransformingSequence transformingSequence) {
        this.mode = 1;
        this.sequence = transformingSequence;
        this.iterator = ((Sequence) transformingSequence.sequence).iterator();
        this.state = -1;
    }
}
