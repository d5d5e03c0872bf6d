package functions;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 under the name the app uses. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
