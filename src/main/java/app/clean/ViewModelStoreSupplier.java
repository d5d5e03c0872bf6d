/*
 * Supplies the ViewModelStore of the owner that OwnerResolver returns for the Lazy, as a
 * no-argument Kotlin function; invoke delegates to getStore, and every kind returns the same store
 * for the same owner.
 */
package app.clean;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import viewmodel.OwnerResolver;

public final class ViewModelStoreSupplier extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    /**
     * Passed unresolved to OwnerResolver on each call; the store comes only from that owner, with
     * no fragment fallback.
     */
    public final Lazy ownerProvider;

    public ViewModelStoreSupplier(Lazy ownerProvider, int kind) {
        super(0);
        this.kind = kind;
        this.ownerProvider = ownerProvider;
    }

    /**
     * Unlike the factory and extras suppliers, no instanceof guard is used, so a null owner raises
     * NullPointerException at getViewModelStore.
     */
    public final ViewModelStore getStore() {
        int kind = this.kind;
        Lazy ownerProvider = this.ownerProvider;
        switch (kind) {
            case 0:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            case 1:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            case 2:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            case 3:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            case 4:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            case 5:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            case 6:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            case 7:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            case 8:
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
            default:
                // Negative kinds and kinds above 8 use this arm, with the same result.
                return OwnerResolver.resolve(ownerProvider).getViewModelStore();
        }
    }

    /**
     * Function0 entry point; the switch only forwards to getStore for each kind.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getStore();
            case 1:
                return getStore();
            case 2:
                return getStore();
            case 3:
                return getStore();
            case 4:
                return getStore();
            case 5:
                return getStore();
            case 6:
                return getStore();
            case 7:
                return getStore();
            case 8:
                return getStore();
            default:
                return getStore();
        }
    }
}
