/*
 * Encodes an object as one bare value written into a g_2 context.
 */
package app.codec;

public interface f_2 extends a_2 {
}
