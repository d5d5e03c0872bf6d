package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands every new value to a one-argument function. kind only tells the
 * call sites apart.
 */
public class ObserverFunction implements Observer<Object> {
    public final int kind;
    public final Function1<Object, ?> function;

    public ObserverFunction(int kind, Function1<Object, ?> function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
