package x8;

import kotlin.LazyThreadSafetyMode;

/** kotlin.LazyThreadSafetyMode under the R8 name the app uses. */
public final class e_2 {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private e_2() {
    }
}
