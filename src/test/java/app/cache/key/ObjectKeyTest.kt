/*
 * Checks that ObjectKey compares by its wrapped object, takes that object's hash code and feeds
 * equal digests for equal objects. It also checks that EmptySignature writes no bytes into a
 * digest.
 */
package app.cache.key

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import java.security.MessageDigest

class ObjectKeyTest {
    /**
     * Feeds a key's updateDiskCacheKey into a fresh SHA-256 digest, so two keys give the same
     * array exactly when they wrote the same bytes.
     */
    private fun digest(key: com.bumptech.glide.load.Key): ByteArray =
        MessageDigest.getInstance("SHA-256").also { key.updateDiskCacheKey(it) }.digest()

    @Test
    fun objectKeyComparesByItsObject() {
        assertEquals(ObjectKey("a"), ObjectKey("a"))
        assertEquals(ObjectKey("a").hashCode(), "a".hashCode())
        assertNotEquals(ObjectKey("a"), ObjectKey("b"))
        assertArrayEquals(digest(ObjectKey("a")), digest(ObjectKey("a")))
    }

    @Test
    fun emptySignatureAddsNothingToTheDigest() {
        // The digest of nothing at all is the baseline the empty signature must match.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest(EmptySignature.EMPTY))
    }
}
