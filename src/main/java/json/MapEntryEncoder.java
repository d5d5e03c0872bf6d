/*
 * Encodes an object as named fields through its FieldEncoderContext, with the behaviour fixed
 * by type at construction. Type 1 splits a Map.Entry into two fields, key first and then value.
 * Every other type rejects the object with EncodingException, naming its canonical class name.
 */
package json;

import app.codec.EncodingException;
import app.codec.FieldEncoderContext;
import app.codec.ObjectEncoder;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int type;
    public MapEntryEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (type) {
            case 0:
                FieldEncoderContext fieldEncoderContext = (FieldEncoderContext) obj2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                FieldEncoderContext fieldEncoderContext2 = (FieldEncoderContext) obj2;
                Charset charset = MapEntryFields.CHARSET;
                Object key = entry.getKey();
                // Each field goes through the context's add(descriptor, value). On
                // JsonDataEncoderContext that is writeField, so the value gets the full type
                // dispatch.
                fieldEncoderContext2.add(MapEntryFields.KEY, key);
                fieldEncoderContext2.add(MapEntryFields.VALUE, entry.getValue());
                return;
            default:
                FieldEncoderContext fieldEncoderContext3 = (FieldEncoderContext) obj2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
