/*
 * A memoizing Supplier that computes its value once under a lock and then drops the delegate
 * reference. The null delegate then serves as the "already computed" marker for toString. It is
 * not Serializable, unlike MemoizingSupplier.
 */
package app.util3;

import com.google.common.base.Supplier;

import java.util.Objects;

public final class ClearingMemoizingSupplier implements Supplier {
    public volatile Supplier delegate;
    public volatile boolean initialized;
    /**
     * Not volatile; other threads see it through the volatile write to initialized that follows
     * it.
     */
    public Object value;

    public ClearingMemoizingSupplier(Supplier supplier) {
        this.delegate = supplier;
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Supplier supplier = this.delegate;
                    // A supplier built with a null delegate fails here on the first get.
                    Objects.requireNonNull(supplier);
                    Object obj = supplier.get();
                    this.value = obj;
                    this.initialized = true;
                    // the delegate is released once its value has been computed
                    this.delegate = null;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // A null delegate means get has finished, so the cached value is shown instead.
        Object obj = this.delegate;
        if (obj == null) {
            String valueOf = String.valueOf(this.value);
            StringBuilder sb = new StringBuilder(valueOf.length() + 25);
            sb.append("<supplier that returned ");
            sb.append(valueOf);
            sb.append(">");
            obj = sb.toString();
        }
        String valueOf2 = String.valueOf(obj);
        return new StringBuilder(valueOf2.length() + 19).append("Suppliers.memoize(").append(valueOf2).append(")").toString();
    }
}
