/*
 * Constants of the map-entry encoding: the charset and the descriptors of the key and value fields.
 */
package json;

import app.codec.FieldDescriptor;

import java.nio.charset.Charset;

public final class MapEntryFields {
    public static final Charset CHARSET = Charset.forName("UTF-8");
    public static final FieldDescriptor KEY = FieldDescriptor.of("key");
    public static final FieldDescriptor VALUE = FieldDescriptor.of("value");

    private MapEntryFields() {
    }
}
