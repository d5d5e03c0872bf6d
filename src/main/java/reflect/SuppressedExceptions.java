/*
 * Looks up once, during class initialization, the public Throwable method named addSuppressed that
 * takes a single Throwable, and exposes it through addSuppressedMethod.
 */
package reflect;

import java.lang.reflect.Method;

import v3.e_2;

public abstract class SuppressedExceptions {

    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        e_2.j(methods);
        int length = methods.length;
        int i = 0;
        Object object;
        while (true) {
            if (i < length) {
                Method method = methods[i];
                if (e_2.e(method.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = method.getParameterTypes();
                    e_2.m(parameterTypes, "getParameterTypes(...)");
                    // Only the overload with exactly one parameter whose type is Throwable itself
                    // matches, and the loop stops at the first match.
                    if (parameterTypes.length == 1 && e_2.e(parameterTypes[0], Throwable.class)) {
                        object = method;
                        break;
                    }
                }
                i++;
            } else {
                // With no match the field holds null, so readers must test it before invoking it.
                object = null;
                break;
            }
        }
        addSuppressedMethod = (Method) object;
        length = methods.length;
        // getSuppressed is looked up as well, but the result is not kept.
        for (int i2 = 0; i2 < length; i2++) {
            if (e_2.e(methods[i2].getName(), "getSuppressed")) {
                break;
            }
        }
    }
}
