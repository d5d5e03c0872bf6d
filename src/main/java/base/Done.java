package base;

import kotlin.Unit;

/** kotlin.Unit for the code that still refers to it here: VALUE is Unit.INSTANCE. */
public final class Done {
    public static final Unit VALUE = Unit.INSTANCE;

    private Done() {
    }
}
