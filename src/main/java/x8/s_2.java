package x8;

import kotlin.Unit;

/** kotlin.Unit for the code that still refers to it here: a is Unit.INSTANCE. */
public final class s_2 {
    public static final Unit a = Unit.INSTANCE;

    private s_2() {
    }
}
