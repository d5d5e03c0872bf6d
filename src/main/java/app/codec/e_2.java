/*
 * Context an object encoder writes its named fields into; every add returns the context for
 * chaining.
 */
package app.codec;

import java.io.IOException;

public interface e_2 {
    e_2 a(c_2 field, Object value) throws IOException;

    e_2 b(c_2 field, double value) throws IOException;

    e_2 e(c_2 field, long value) throws IOException;

    e_2 f(c_2 field, int value) throws IOException;

    e_2 g(c_2 field, boolean value) throws IOException;
}
