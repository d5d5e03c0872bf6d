/*
 * Supplies the ViewModelProvider.Factory for a ViewModel as a no-argument Kotlin function. invoke
 * routes to getFactory, which asks OwnerResolver for the ViewModelStoreOwner behind the Lazy. It
 * uses that owner's default factory when the owner implements HasDefaultViewModelProviderFactory
 * and returns one; otherwise it falls back to the held fragment's default factory. The owner is
 * passed to OwnerResolver again on each call, and every kind follows the same steps, so kind does
 * not change which factory is chosen.
 */
package app.clean;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import viewmodel.OwnerResolver;

/**
 * As a Lambda of arity 0 implementing Function0, an instance can stand wherever Kotlin code wants
 * a function of no arguments.
 */
public final class ViewModelFactorySupplier extends Lambda<Object> implements Function0<Object> {
    /**
     * Any int is accepted; 0 to 8 have their own arms and the rest use default, all with identical
     * results.
     */
    public final int kind;
    /**
     * The fallback source, asked for its own default factory only when the owner path yields none.
     */
    public final Fragment fragment;
    /**
     * Kept unresolved; each getFactory call hands it to OwnerResolver.
     */
    public final Lazy ownerProvider;

    public ViewModelFactorySupplier(Fragment fragment, Lazy ownerProvider, int kind) {
        // Arity 0 for Lambda, matching Function0's single no-argument invoke.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    /**
     * Tries the owner's factory first and the fragment's second, and reaches the fragment whenever
     * the owner path gives nothing.
     */
    public final ViewModelProvider.Factory getFactory() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // Null until an owner implementing HasDefaultViewModelProviderFactory is found; a null
        // here sends the call to the fragment fallback.
        HasDefaultViewModelProviderFactory factoryOwner = null;
        Lazy ownerProvider = this.ownerProvider;
        // kind only selects among arms with matching bodies, so any value yields the same factory
        // for the same owner and fragment.
        switch (kind) {
            case 0: {
                // OwnerResolver.resolve receives the Lazy itself, so whatever forcing of its value
                // happens there, not in this class.
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                // instanceof is false for null, so a null owner from OwnerResolver takes the
                // fallback rather than throwing.
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                // Checking factoryOwner first keeps an owner without the interface from reaching
                // getDefaultViewModelProviderFactory.
                if (factoryOwner != null) {
                    // For an androidx ComponentActivity or Fragment owner, this is that owner's
                    // own default factory.
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    // A null factory from the owner is treated like a missing interface and also
                    // falls through to the fragment.
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // For example, if the owner is a plain ViewModelStoreOwner, the result is the
                // fragment's default factory; if it is an activity exposing a factory, the
                // fragment is never asked.
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 1: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // The fragment used here is the one passed to the constructor, not the resolved
                // owner, even when the owner is itself a fragment.
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 2: {
                // Same resolve, check and fallback as case 0; nothing in this arm depends on the
                // kind value.
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 3: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 4: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 5: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 6: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 7: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // The last listed kind; it behaves as every earlier arm does.
            case 8: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            // Handles negative kinds and kinds of 9 or more with the same owner-then-fragment
            // order.
            default: {
                ViewModelStoreOwner owner = OwnerResolver.resolve(ownerProvider);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory;
                if (factoryOwner != null) {
                    defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                defaultViewModelProviderFactory = fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
    }

    /**
     * Function0 entry point with Object as its declared return; each arm delegates to getFactory.
     */
    @Override
    public final Object invoke() {
        // Because every arm calls the same method, a new kind value needs no change here.
        switch (this.kind) {
            case 0:
                return getFactory();
            case 1:
                return getFactory();
            case 2:
                return getFactory();
            case 3:
                return getFactory();
            case 4:
                return getFactory();
            case 5:
                return getFactory();
            case 6:
                return getFactory();
            case 7:
                return getFactory();
            case 8:
                return getFactory();
            default:
                // Kinds outside 0 to 8 reach getFactory through this arm.
                return getFactory();
        }
    }
}
