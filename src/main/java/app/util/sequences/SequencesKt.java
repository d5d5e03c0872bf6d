/*
 * Factory helpers that turn an iterator or a seed value into a Sequence.
 */
package app.util.sequences;

import java.util.Iterator;

import producer.ValueProducer;

import kotlin.jvm.internal.Intrinsics;

import lambda.IdentityFunction;

import collections.IteratorSequence;

public abstract class SequencesKt {
    public static final Sequence asSequence(Iterator asSequence) {
        Intrinsics.checkNotNullParameter(asSequence, "<this>");
        IteratorSequence iteratorSequence = new IteratorSequence(asSequence, 1);
        // The iterator is wrapped first in an IteratorSequence and then in a ConstrainedSequence
        // before being returned.
        return new ConstrainedSequence(iteratorSequence);
    }

    /**
     * A null seed short-circuits to the shared EmptySequence; any other seed becomes a mode-2
     * TransformingSequence over a ValueProducer, whose iterator() returns a GeneratorIterator.
     */
    public static final Sequence generateSequence(Object obj, IdentityFunction identityFunction) {
        return obj == null ? EmptySequence.INSTANCE : new TransformingSequence(new ValueProducer(obj, 10), identityFunction);
    }
}
