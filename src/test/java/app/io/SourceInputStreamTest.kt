/*
 * Checks SourceInputStream over a b_2 with flag 0 and over an i_2 wrapping an okio Buffer with
 * flag 1. It covers available, single and bulk reads, end of stream and reading after close.
 */
package app.io

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.IOException

class SourceInputStreamTest {
    @Test
    fun readsTheBytesOfABuffer() {
        val stream = SourceInputStream(b_2().write(byteArrayOf(1, 2, -1, 4)), 0)
        assertEquals(4, stream.available())
        // A single read gives the byte 1. The bulk read copies 2 and -1 as signed bytes, then 4
        // remains and -1 marks the end.
        assertEquals(1, stream.read())
        val rest = ByteArray(8)
        assertEquals(2, stream.read(rest, 0, 2))
        assertEquals(listOf<Byte>(2, -1), rest.take(2))
        assertEquals(4, stream.read())
        assertEquals(-1, stream.read())
    }

    @Test
    fun readsTheBytesOfABufferedSource() {
        val source = i_2(Buffer().writeUtf8("hello"))
        val stream = SourceInputStream(source, 1)
        assertEquals("hello", String(stream.readBytes()))
        stream.close()
        // After close, a read throws IOException instead of returning -1.
        assertThrows(IOException::class.java) { stream.read() }
    }
}
