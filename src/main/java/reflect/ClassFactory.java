package reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under the name the app calls. */
public final class ClassFactory {
    private ClassFactory() {
    }

    /** Reflection.getOrCreateKotlinClass */
    public static KClass getKClass(Class<?> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
