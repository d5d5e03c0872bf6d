package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/**
 * The inlined helper of `by viewModels()` (FragmentViewModelLazyKt.access$viewModels$lambda-1,
 * a name Java cannot call): the owner held by the lazy.
 */
public final class OwnerResolver {
    private OwnerResolver() {
    }

    public static ViewModelStoreOwner resolve(Lazy<?> owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }
}
