package core;

import kotlin.Lazy;

/** kotlin.Lazy under the name the app uses (the lazily resolved ViewModelStoreOwner of viewModels()). */
public interface OwnerProvider<T> extends Lazy<T> {
}
