package functions;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 under the name the app uses. */
public interface OneArgFunction extends Function1<Object, Object> {
}
