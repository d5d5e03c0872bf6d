/*
 * A single-method function that maps one untyped object to another.
 */
package app.util3;

public interface Transformer {
    Object apply(Object obj);
}
