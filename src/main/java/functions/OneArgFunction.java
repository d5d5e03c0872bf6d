package functions;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1 with Object types, as its remaining implementers name it. */
public interface OneArgFunction extends Function1<Object, Object> {
}
