package unit;

import kotlin.Unit;

/** kotlin.Unit for the code that still refers to it here: INSTANCE is Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
