/*
 * Wraps a sequence so that it can be iterated only once (kotlin.sequences.ConstrainedOnceSequence):
 * the first iterator() call hands out the source's iterator, every later call throws.
 */
package app.util.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConstrainedSequence implements Sequence {
    public final AtomicReference<Sequence> sequenceRef;

    public ConstrainedSequence(Sequence sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override // app.util.sequences.Sequence
    public final Iterator iterator() {
        Sequence sequence = this.sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
