/*
 * Encodes an object as named fields written into an e_2 context.
 */
package app.codec;

public interface d_2 extends a_2 {
}
