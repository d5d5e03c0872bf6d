package observer;

import kotlin.jvm.functions.Function1;

import observers.ObserverFunction;

/** LiveData observer that hands every new value to a one-argument function (see ObserverFunction). */
public final class ObserverAdapter extends ObserverFunction {
    public ObserverAdapter(int kind, Function1<Object, ?> function) {
        super(kind, function);
    }
}
