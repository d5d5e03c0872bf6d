package app.io;

/**
 * Bounds check of a byte range: offset and byteCount must lie within an array of the given size.
 */
public final class ByteRanges {
    private ByteRanges() {
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
