package producer;

import kotlin.jvm.functions.Function0;

/**
 * The seed lambda of kotlin.sequences generateSequence(seed, next) (`{ seed }`) under the name
 * the app uses, an R8-merged lambda class: kind 10 is the only kind the app makes.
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
