/*
 * Constants of the map-entry encoding: the charset and the descriptors of the key and value fields.
 */
package j7;

import app.codec.FieldDescriptor;

import java.nio.charset.Charset;

public final class f_2 {
    public static final Charset f = Charset.forName("UTF-8");
    public static final FieldDescriptor g = FieldDescriptor.of("key");
    public static final FieldDescriptor h_3 = FieldDescriptor.of("value");

    private f_2() {
    }
}
