package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

/**
 * The owner held by the lazy of `by viewModels()`, as fragment-ktx's own helper gives it (that
 * helper cannot be called from Java).
 */
public final class OwnerResolver {
    private OwnerResolver() {
    }

    public static ViewModelStoreOwner resolve(Lazy<?> owner) {
        return (ViewModelStoreOwner) owner.getValue();
    }
}
