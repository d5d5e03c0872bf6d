package core;

import kotlin.Unit;

/** kotlin.Unit under the name the app uses: INSTANCE is Unit.INSTANCE. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
