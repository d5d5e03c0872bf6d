package app.io;

import java.io.IOException;

import okio.Buffer;

/**
 * An in-memory byte buffer (an okio Buffer); p is the number of bytes it holds.
 */
public final class b_2 implements BufferedSource {
    public final Buffer buffer;
    public long p;

    public b_2() {
        this(new Buffer());
    }

    public b_2(Buffer buffer) {
        this.buffer = buffer;
        this.p = buffer.size();
    }

    /** Appends the bytes at the end. */
    public b_2 write(byte[] bytes) {
        buffer.write(bytes);
        p = buffer.size();
        return this;
    }

    /** Removes and returns the first byte. */
    public byte g() throws IOException {
        byte b = buffer.readByte();
        p = buffer.size();
        return b;
    }

    /** Moves up to byteCount bytes into sink at offset; -1 when empty. */
    public int f(byte[] sink, int offset, int byteCount) {
        int read = buffer.read(sink, offset, byteCount);
        p = buffer.size();
        return read;
    }

    /** Moves up to byteCount bytes from source into this buffer; -1 at the end of source. */
    public long readFrom(okio.Source source, long byteCount) throws IOException {
        long read = source.read(buffer, byteCount);
        p = buffer.size();
        return read;
    }

    public String toString() {
        return buffer.toString();
    }
}
