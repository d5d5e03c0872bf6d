/*
 * Registry of object encoders by class; registerEncoder adds one and returns the registry for
 * chaining.
 */
package app.codec;

public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class cls, ObjectEncoder encoder);
}
