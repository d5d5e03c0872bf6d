package app.io;

import java.io.Closeable;
import java.io.IOException;

/**
 * An upstream of bytes: t moves up to byteCount bytes into sink and returns their number, or -1 at
 * the end.
 */
public interface RawSource extends Closeable {
    long t(b_2 sink, long byteCount) throws IOException;

    /** The okio source as an upstream. */
    static RawSource of(final okio.Source source) {
        return new RawSource() {
            @Override
            public long t(b_2 sink, long byteCount) throws IOException {
                return sink.readFrom(source, byteCount);
            }

            @Override
            public void close() throws IOException {
                source.close();
            }

            @Override
            public String toString() {
                return source.toString();
            }
        };
    }
}
