/*
 * Constants of the map-entry encoding: the charset and the descriptors of the key and value fields.
 */
package json;

import app.codec.c_2;

import java.nio.charset.Charset;

public final class MapEntryFields {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final c_2 KEY = new c_2("key");
    public static final c_2 VALUE = new c_2("value");

    private MapEntryFields() {
    }
}
