/*
 * Common contract of the object and value encoders: writes one object into the context it is
 * given (an e_2 field context or a g_2 value context).
 */
package app.codec;

import java.io.IOException;

public interface a_2 {
    void a(Object obj, Object context) throws IOException;
}
