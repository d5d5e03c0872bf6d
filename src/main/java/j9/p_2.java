package j9;

/**
 * kotlin.jvm.functions.Function2 whose implementers define g as invoke; it is also a
 * functions.TwoArgFunction, the two-argument function type it is passed as.
 */
public interface p_2 extends functions.TwoArgFunction {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
