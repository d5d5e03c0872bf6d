/*
 * Supplies the CreationExtras a ViewModel should be built with, as a no-argument Kotlin function.
 * Each call to invoke goes through getExtras, which asks OwnerResolver for the ViewModelStoreOwner
 * behind the Lazy. If that owner implements HasDefaultViewModelProviderFactory, it returns the
 * owner's default creation extras; otherwise it returns the empty extras. Nothing is cached here,
 * since the owner is passed to OwnerResolver again on every call. Every kind runs the same steps,
 * so kind never changes the result.
 */
package app.clean;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import viewmodel.OwnerResolver;

/**
 * Extending Lambda and implementing Function0 lets an instance be passed wherever Kotlin code
 * expects a function of no arguments that returns a value.
 */
public final class CreationExtrasSupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Picks a switch arm in getExtras and invoke; any int is accepted, and values outside 0 to 8
     * fall to default.
     */
    public final int kind;
    /**
     * Not touched in the constructor; it is handed to OwnerResolver on every getExtras call.
     */
    public final Lazy ownerProvider;

    public CreationExtrasSupplier(Lazy ownerProvider, int kind) {
        // The 0 given to Lambda is the function's arity, matching Function0.
        super(0);
        this.kind = kind;
        this.ownerProvider = ownerProvider;
    }

    public final CreationExtras getExtras() {
        int kind = this.kind;
        // Stays null unless the resolved owner implements HasDefaultViewModelProviderFactory, and
        // that null is what selects the empty extras.
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Lazy ownerProvider = this.ownerProvider;
        switch (kind) {
            case 0: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                // instanceof is false for a null owner too, so a null from OwnerResolver also ends
                // in the empty extras instead of a NullPointerException.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                // For example, an owner that is an androidx ComponentActivity yields that
                // activity's default extras, while a plain ViewModelStoreOwner yields
                // CreationExtras.Empty.INSTANCE.
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 1: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 2: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 3: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 4: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 5: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 6: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 7: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            case 8: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
            // Reached for negative kinds and for 9 and above; it repeats the steps of cases 0 to
            // 8.
            default: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            }
        }
    }

    /**
     * Function0 entry point, typed Object by the interface; every arm delegates to getExtras, so
     * this kind switch only mirrors the one there.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return getExtras();
            case 1:
                return getExtras();
            case 2:
                return getExtras();
            case 3:
                return getExtras();
            case 4:
                return getExtras();
            case 5:
                return getExtras();
            case 6:
                return getExtras();
            case 7:
                return getExtras();
            case 8:
                return getExtras();
            default:
                // Covers every kind not listed above, so invoke never ends without a value.
                return getExtras();
        }
    }
}
