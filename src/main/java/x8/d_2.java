package x8;

import core.OwnerProvider;

/** kotlin.Lazy under the R8 name the app uses (R8 merged the app's Lazy names). */
public interface d_2<T> extends OwnerProvider<T> {
}
