package app.base;

import kotlin.Unit;

/** kotlin.Unit under the name the app uses: INSTANCE is Unit.INSTANCE. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
