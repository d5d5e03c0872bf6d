package lang;

import x8.d_2;

/** kotlin.Lazy under the name the app uses (R8 merged the app's Lazy names). */
public interface LazyValue<T> extends d_2<T> {
}
