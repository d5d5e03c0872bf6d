package lambda;

import function.OneArgFunction;

/** The identity lambda of kotlin.sequences (`{ it }`), a private stdlib class. */
public final class IdentityFunction implements OneArgFunction {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    private IdentityFunction() {
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
