/*
 * Unchecked error raised when a value cannot be encoded: no encoder for its type, or a map key that
 * is not a String.
 */
package app.codec;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Exception cause) {
        super(message, cause);
    }
}
