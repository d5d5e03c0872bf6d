/*
 * Constants of the map-entry encoding: the charset and the descriptors of the key and value fields.
 */
package j7;

import app.codec.c_2;

import java.nio.charset.Charset;

public final class f_2 {
    public static final Charset f = Charset.forName("UTF-8");
    public static final c_2 g = new c_2("key");
    public static final c_2 h_3 = new c_2("value");

    private f_2() {
    }
}
