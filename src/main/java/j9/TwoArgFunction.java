package j9;

import kotlin.jvm.functions.Function2;

/** kotlin.jvm.functions.Function2 with Object types, as its remaining implementers name it. */
public interface TwoArgFunction extends Function2<Object, Object, Object> {
}
