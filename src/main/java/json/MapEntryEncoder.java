/*
 * Encodes an object as named fields through the e_2 context it is given, with the behaviour fixed
 * by type at construction. Type 1 splits a Map.Entry into two fields, key first and then value.
 * Every other type rejects the object with b_2, naming its canonical class name.
 */
package json;

import app.codec.b_2;
import app.codec.d_2;
import app.codec.e_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements d_2 {
    public final int type;
    public MapEntryEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        switch (type) {
            case 0:
                e_2 fieldEncoderContext = (e_2) obj2;
                throw new b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                e_2 fieldEncoderContext2 = (e_2) obj2;
                Charset charset = MapEntryFields.CHARSET;
                Object key = entry.getKey();
                // Each field goes through the context's a(descriptor, value). On
                // JsonDataEncoderContext that is writeField, so the value gets the full type
                // dispatch.
                fieldEncoderContext2.a(MapEntryFields.KEY, key);
                fieldEncoderContext2.a(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                e_2 fieldEncoderContext3 = (e_2) obj2;
                throw new b_2("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
