/*
 * Wraps Android's asynchronous trace sections, where each one is identified by a name and an
 * integer cookie. A section begun with a given pair must be ended with that same pair, and
 * isTracing reports whether tracing is enabled.
 */
package app.trace;

import android.os.Trace;

public abstract class TraceSections {
    public static void beginSection(int i, String str) {
        Trace.beginAsyncSection(str, i);
    }

    public static void endSection(int i, String str) {
        Trace.endAsyncSection(str, i);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
