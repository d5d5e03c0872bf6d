/*
 * Encodes an object as one bare value written into a ValueEncoderContext.
 */
package app.codec;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object obj, Object context) throws IOException;
}
