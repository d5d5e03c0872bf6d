package androidx.lifecycle;

/** MutableLiveData under the R8 name the app uses: e = setValue, f = postValue. */
public class g0_2<T> extends MutableLiveData<T> {
    public g0_2() {
        super();
    }

    public g0_2(T value) {
        super(value);
    }

    /** setValue */
    public void e(T value) {
        setValue(value);
    }

    /** postValue */
    public void f(T value) {
        postValue(value);
    }
}
