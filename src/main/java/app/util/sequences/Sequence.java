/*
 * A source of elements that hands out an iterator on request.
 */
package app.util.sequences;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
