package lang;

import kotlin.LazyThreadSafetyMode;

/** kotlin.LazyThreadSafetyMode under the name the app uses. */
public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LazyMode() {
    }
}
