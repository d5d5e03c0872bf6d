package j9;

/**
 * kotlin.jvm.functions.Function2 under the R8 name the app uses; g is invoke. R8 merged the
 * Function2 names, so it is also the app's other two-argument function type it is passed as.
 */
public interface p_2 extends functions.TwoArgFunction {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
