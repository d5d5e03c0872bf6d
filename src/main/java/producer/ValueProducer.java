package producer;

import kotlin.jvm.functions.Function0;

/**
 * The seed lambda of kotlin.sequences generateSequence(seed, next) (`{ seed }`), a private
 * stdlib class with no public name; kind is always 10.
 */
public final class ValueProducer implements Function0<Object> {
    public final Object value;
    public final int kind;

    public ValueProducer(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
