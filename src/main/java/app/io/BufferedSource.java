package app.io;

/**
 * A source of bytes that SourceInputStream can read: an in-memory buffer (b_2) or a buffered
 * source over an upstream (i_2).
 */
public interface BufferedSource {
}
