/*
 * Adapts a BufferedSource into a java.io.InputStream, with every method switching on kind. Kind 0
 * casts the source to b_2 and reads from it directly. Any other kind casts it to i_2, rejects
 * calls once its q flag is set, and reads through its o field, refilling o from its p field in
 * 8192-byte requests whenever o.p is zero. The kind must match the source's real type, or the
 * casts throw ClassCastException.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

import app.io.b_2;
import app.io.i_2;

public final class SourceInputStream extends InputStream {
    public final int kind;
    public final BufferedSource source;

    public SourceInputStream(BufferedSource source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public int available() throws IOException {
        switch (this.kind) {
            case 0:
                b_2 buffer = (b_2) this.source;
                // Math.min caps the long p at Integer.MAX_VALUE before narrowing, so a count above
                // 2147483647 is never cast to a negative int.
                return (int) Math.min(buffer.p, 2147483647L);
            default:
                i_2 realBufferedSource = (i_2) this.source;
                // A set q flag makes available and both read methods throw; close and toString do
                // not check it.
                if (realBufferedSource.q) {
                    throw new IOException("closed");
                }
                return (int) Math.min(realBufferedSource.o.p, 2147483647L);
        }
    }

    public void close() throws IOException {
        switch (this.kind) {
            case 0:
                // Kind 0 close does nothing; only the i_2 path forwards close.
                return;
            default:
                ((i_2) this.source).close();
                return;
        }
    }

    public int read() throws IOException {
        switch (this.kind) {
            case 0:
                b_2 buffer = (b_2) this.source;
                if (buffer.p > 0) {
                    // Masking with 255 maps the signed byte to 0..255, so a stored -1 comes back
                    // as 255 and is never confused with end of stream.
                    return buffer.g() & 255;
                }
                return -1;
            default:
                i_2 realBufferedSource = (i_2) this.source;
                if (realBufferedSource.q) {
                    throw new IOException("closed");
                }
                b_2 buffer2 = realBufferedSource.o;
                // A refill happens only when o.p is zero; a -1 from t means no more data, so -1 is
                // returned.
                if (buffer2.p == 0 && realBufferedSource.p.t(buffer2, 8192L) == -1) {
                    return -1;
                }
                return buffer2.g() & 255;
        }
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return ((b_2) this.source) + ".inputStream()";
            default:
                return ((i_2) this.source) + ".inputStream()";
        }
    }

    public int read(byte[] bytes, int offset, int byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                return ((b_2) this.source).f(bytes, offset, byteCount);
            default:
                i_2 realBufferedSource = (i_2) this.source;
                if (realBufferedSource.q) {
                    throw new IOException("closed");
                }
                // The range is checked against the array before any refill; the kind 0 path calls
                // f without this check.
                ByteRanges.checkOffsetAndCount(bytes.length, offset, byteCount);
                b_2 buffer2 = realBufferedSource.o;
                if (buffer2.p == 0 && realBufferedSource.p.t(buffer2, 8192L) == -1) {
                    return -1;
                }
                return buffer2.f(bytes, offset, byteCount);
        }
    }
}
