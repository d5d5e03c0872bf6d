package functions;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 with Object types, as its remaining implementers name it. */
public interface NoArgFunction extends Function0<Object> {
}
