/*
 * Checks TokenStore's rule for when an auth token needs a refresh and its token pattern. It also
 * checks how InstallationStateListener completes a task with the installation id once the
 * registration state allows it.
 */
package app.installations

import com.google.android.gms.tasks.TaskCompletionSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus
import com.google.firebase.installations.local.PersistedInstallationEntry

class TokenStoreTest {
    /**
     * Builds an entry with the fixed id "fid" and a fixed refresh token, so only status, auth
     * token, creation time and lifetime vary between cases.
     */
    private fun entry(status: RegistrationStatus, token: String, createdSecs: Long, expiresInSecs: Long) =
        PersistedInstallationEntry.builder().setFirebaseInstallationId("fid").setRegistrationStatus(status)
            .setAuthToken(token).setRefreshToken("refresh").setExpiresInSecs(expiresInSecs)
            .setTokenCreationEpochInSecs(createdSecs).build()

    @Test
    fun tokenNeedsRefreshWithinAnHourOfExpiry() {
        val now = System.currentTimeMillis() / 1000
        val store = TokenStore.getInstance()
        // Worked cases, all created now: an empty token needs a refresh even with 100000 seconds
        // left, 7200 seconds left does not, and 1800 seconds, under an hour, does.
        assertTrue(store.needsRefresh(entry(RegistrationStatus.REGISTERED, "", now, 100_000)))
        assertFalse(store.needsRefresh(entry(RegistrationStatus.REGISTERED, "token", now, 7200)))
        assertTrue(store.needsRefresh(entry(RegistrationStatus.REGISTERED, "token", now, 1800)))
        // The pattern must accept this 39-character string of one upper-case letter followed by
        // lower-case letters.
        assertTrue(TokenStore.AUTH_TOKEN_PATTERN.matcher("A" + "b".repeat(38)).matches())
    }

    @Test
    fun listenerGivesTheIdOnceTheStateSettles() {
        val source = TaskCompletionSource<Any>()
        val listener = InstallationStateListener(source)
        // NOT_GENERATED returns false and leaves the task open. REGISTERED returns true and
        // completes the task with the entry's id.
        assertFalse(listener.onStateReceived(entry(RegistrationStatus.NOT_GENERATED, "", 0, 0)))
        assertTrue(listener.onStateReceived(entry(RegistrationStatus.REGISTERED, "t", 0, 0)))
        assertEquals("fid", source.task.result)
    }
}
