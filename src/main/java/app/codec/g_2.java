/*
 * Context a value encoder writes one bare value into.
 */
package app.codec;

import java.io.IOException;

public interface g_2 {
    g_2 c(String value) throws IOException;

    g_2 d(boolean value) throws IOException;
}
