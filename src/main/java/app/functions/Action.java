package app.functions;

import kotlin.jvm.functions.Function0;

/** kotlin.jvm.functions.Function0 under the name the app uses. */
public interface Action extends Function0<Object> {
}
