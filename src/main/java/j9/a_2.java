package j9;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under the R8 name the app uses; b is invoke. */
public interface a_2 extends Function0<Object> {
    Object b();

    @Override
    default Object invoke() {
        return b();
    }
}
