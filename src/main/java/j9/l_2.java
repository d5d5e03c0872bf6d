package j9;

/**
 * kotlin.jvm.functions.Function1 whose callers implement h as invoke; it is also a j9.OneArgFunction,
 * the one-argument function type it is passed as.
 */
public interface l_2 extends OneArgFunction {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
