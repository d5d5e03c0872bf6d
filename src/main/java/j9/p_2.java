package j9;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under the R8 name the app uses; g is invoke. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
