/*
 * Contract for writing one object into a supplied encoding context.
 */
package app.codec;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object objectToEncode, Object objectEncoderContext) throws IOException;
}
