/*
 * Maps the parent's source lazily: each next() pulls one source element and passes it through the
 * parent's transformer.
 */
package app.util.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingIterator implements Iterator, KMappedMarker {
    public final TransformingSequence parent;
    public final Iterator iterator;

    public TransformingIterator(TransformingSequence transformingSequence) {
        this.parent = transformingSequence;
        // The source iterator is created once here, so each TransformingIterator makes its own
        // pass.
        this.iterator = ((Sequence) transformingSequence.sequence).iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Delegates directly, so iteration ends exactly when the source ends and never calls the
        // transformer.
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return this.parent.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
