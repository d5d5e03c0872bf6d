/*
 * Sink that receives named field values during encoding. Each add returns a context so calls can
 * be chained, and the primitive overloads take values without wrapping them in objects.
 */
package app.codec;

import java.io.IOException;

public interface FieldEncoderContext {
    FieldEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, double value) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, int value) throws IOException;

    FieldEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException;
}
