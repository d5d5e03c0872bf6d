/*
 * Unchecked error raised when a value cannot be encoded, with the ClassCastException of a bad key.
 */
package app.codec;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message, ClassCastException cause) {
        super(message, cause);
    }

    /** For a value that has no encoder for its type. */
    public EncodingException(String message) {
        super(message);
    }
}
