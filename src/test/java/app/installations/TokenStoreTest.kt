package app.installations

import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import p7.a_2
import p7.c_2

class TokenStoreTest {
    private fun entry(status: c_2, token: String, createdSecs: Long, expiresInSecs: Long) =
        a_2("fid", status, token, "refresh", expiresInSecs, createdSecs, null)

    @Test
    fun tokenNeedsRefreshWithinAnHourOfExpiry() {
        val now = System.currentTimeMillis() / 1000
        val store = TokenStore.getInstance()
        assertTrue(store.needsRefresh(entry(c_2.REGISTERED, "", now, 100_000)))
        assertFalse(store.needsRefresh(entry(c_2.REGISTERED, "token", now, 7200)))
        assertTrue(store.needsRefresh(entry(c_2.REGISTERED, "token", now, 1800)))
        assertTrue(TokenStore.AUTH_TOKEN_PATTERN.matcher("A" + "b".repeat(38)).matches())
    }

    @Test
    fun listenerGivesTheIdOnceTheStateSettles() {
        val source = TaskCompletionSource<Any>()
        val listener = InstallationStateListener(source)
        assertFalse(listener.onStateReceived(entry(c_2.NOT_GENERATED, "", 0, 0)))
        assertTrue(listener.onStateReceived(entry(c_2.REGISTERED, "t", 0, 0)))
        assertEquals("fid", source.task.result)
    }
}
