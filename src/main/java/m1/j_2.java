package m1;

import kotlin.jvm.functions.Function1;

import observers.ObserverFunction;

/** LiveData observer handing each value to a function; see {@link ObserverFunction}. */
public final class j_2 extends ObserverFunction {
    public j_2(int kind, Function1<Object, ?> function) {
        super(kind, function);
    }
}
