/*
 * A Supplier that calls its delegate at most once per instance and then returns the cached result
 * on every later get. It uses double-checked locking on the instance monitor. toString shows
 * either the cached value or the delegate, depending on whether get has run.
 */
package app.util3;

import com.google.common.base.Supplier;

import java.io.Serializable;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    /**
     * Both cache fields are transient, so a deserialized copy starts uninitialized and will call
     * the delegate again.
     */
    public transient Object value;
    /**
     * volatile ensures that a thread seeing true here also sees the value written just before it.
     */
    public transient volatile boolean initialized;

    public MemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        // double-checked locking: the delegate is asked only once
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        // Reached on the fast path once initialized is true, with no locking.
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            // 25 is the length of "<supplier that returned " (24) plus ">" (1).
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        } else {
            obj = this.delegate;
        }
        String valueOf2 = String.valueOf(obj);
        // 19 is the length of "Suppliers.memoize(" (18) plus ")" (1).
        return new StringBuilder(valueOf2.length() + 19).append("Suppliers.memoize(").append(valueOf2).append(")").toString();
    }
}
