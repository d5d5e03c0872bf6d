package x8;

import kotlin.Unit;

/** kotlin.Unit under the name the app uses: a is Unit.INSTANCE. */
public final class s_2 {
    public static final Unit a = Unit.INSTANCE;

    private s_2() {
    }
}
