/*
 * Pairs a source with a one-argument function, and mode picks which iterator class consumes them;
 * every iterator() call builds a new iterator, so each pass restarts.
 */
package app.util.sequences;

import function.OneArgFunction;

import java.util.Iterator;

import producer.ValueProducer;

import lambda.IdentityFunction;

public final class TransformingSequence implements Sequence {

    // Selects the iterator kind: 0 take-while, 1 mapping, other generating
    public final int mode;
    /**
     * Declared as Object because the generating constructor stores a ValueProducer here; the mode
     * 0 and mode 1 iterators cast it to Sequence.
     */
    public final Object sequence;
    public final OneArgFunction transformer;

    /**
     * Both branches assign the same fields, so mode is the only thing that i changes.
     */
    public TransformingSequence(Sequence sequence, OneArgFunction oneArgFunction, int i) {
        this.mode = i;
        if (i != 1) {
            this.sequence = sequence;
            this.transformer = oneArgFunction;
            return;
        }
        this.sequence = sequence;
        this.transformer = oneArgFunction;
    }

    @Override // app.util.sequences.Sequence
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new FilteringSequenceIterator(this);
            case 1:
                return new TransformingIterator(this);
            default:
                return new GeneratorIterator(this);
        }
    }

    public TransformingSequence(ValueProducer valueProducer, IdentityFunction identityFunction) {
        this.mode = 2;
        this.sequence = valueProducer;
        this.transformer = identityFunction;
    }
}
