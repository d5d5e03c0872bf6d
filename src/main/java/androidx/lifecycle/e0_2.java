package androidx.lifecycle;

/**
 * MutableLiveData under the short member names the decompiled callers use: d = observe,
 * e = setValue, f = postValue.
 */
public class e0_2<T> extends MutableLiveData<T> {
    public e0_2() {
        super();
    }

    public e0_2(T value) {
        super(value);
    }

    public final void d(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void e(T value) {
        setValue(value);
    }

    public final void f(T value) {
        postValue(value);
    }
}
