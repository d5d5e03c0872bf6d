package androidx.lifecycle;

/** A MutableLiveData whose callers set its value with e and post it with f. */
public class g0_2<T> extends MutableLiveData<T> {
    public g0_2() {
        super();
    }

    public g0_2(T value) {
        super(value);
    }

    /** Sets the value (on the main thread). */
    public void e(T value) {
        setValue(value);
    }

    /** Posts the value (from any thread). */
    public void f(T value) {
        postValue(value);
    }
}
