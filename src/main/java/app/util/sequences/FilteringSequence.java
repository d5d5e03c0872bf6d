/*
 * Filters a TransformingSequence, keeping only elements whose predicate result equals sendWhen;
 * both are fixed at construction, and each iterator() call starts a new pass over the wrapped
 * sequence.
 */
package app.util.sequences;

import function.OneArgFunction;

import java.util.Iterator;

import lambda.IdentityFunction;

public final class FilteringSequence implements Sequence {

    public final Sequence sequence;
    public final boolean sendWhen = false;
    public final OneArgFunction predicate = IdentityFunction.INSTANCE;

    public FilteringSequence(TransformingSequence transformingSequence) {
        this.sequence = transformingSequence;
    }

    @Override // app.util.sequences.Sequence
    public final Iterator iterator() {
        return new FilteringSequenceIterator(this);
    }
}
