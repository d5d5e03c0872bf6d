package app.io;

import java.io.IOException;

/**
 * A buffered source: o holds the bytes read ahead from the upstream p; q is true once closed.
 */
public final class i_2 implements BufferedSource {
    public final b_2 o = new b_2();
    public final RawSource p;
    public boolean q;

    public i_2(RawSource source) {
        this.p = source;
    }

    public i_2(okio.Source source) {
        this(RawSource.of(source));
    }

    public void close() throws IOException {
        if (q) {
            return;
        }
        q = true;
        p.close();
        o.buffer.clear();
        o.p = 0;
    }

    public String toString() {
        return "buffer(" + p + ")";
    }
}
