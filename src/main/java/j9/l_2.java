package j9;

/**
 * kotlin.jvm.functions.Function1 under the R8 name the app uses; h is invoke. R8 merged the
 * Function1 names, so it is also the app's other one-argument function types it is passed as.
 */
public interface l_2 extends OneArgFunction, app.function.OneArgFunction {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
