/*
 * Writes a bare value through a ValueEncoderContext: type 0 casts the object to String and adds it,
 * and every other type casts it to Boolean and adds that.
 */
package json;

import app.codec.ValueEncoder;
import app.codec.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveEncoder implements ValueEncoder {
    public final int type;
    public PrimitiveEncoder(int i) {
        this.type = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (type) {
            case 0:
                String str = (String) obj;
                ((ValueEncoderContext) obj2).add(str);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ((ValueEncoderContext) obj2).add(bool.booleanValue());
                return;
        }
    }
}
