/*
 * Unchecked error that carries a message and the ClassCastException raised during encoding.
 */
package app.codec;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message, ClassCastException cause) {
        super(message, cause);
    }
}
