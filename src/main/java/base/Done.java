package base;

import kotlin.Unit;

/** kotlin.Unit under the name the app uses: VALUE is Unit.INSTANCE. */
public final class Done {
    public static final Unit VALUE = Unit.INSTANCE;

    private Done() {
    }
}
