package app.util

import java.util.UUID

/** The Firebase installation id and its auth token; either is empty when it could not be fetched. */
class InstallationId(val fid: String, val authToken: String)

/** One app session: its id, the first session's id and its index since the app started. */
class SessionDetails(
    val sessionId: String,
    val firstSessionId: String,
    val sessionIndex: Int,
    val sessionStartTimestampUs: Long,
)

/**
 * Makes the app's sessions: each [generateNewSession] gives a new random id, counting up from
 * index 0, and keeps the first id.
 */
class SessionGenerator(
    private val timeProviderUs: () -> Long = { System.currentTimeMillis() * 1000 },
    private val uuidGenerator: () -> UUID = UUID::randomUUID,
) {
    private val firstSessionId = generateSessionId()
    private var sessionIndex = -1
    private var current: SessionDetails? = null

    val currentSession: SessionDetails
        get() = checkNotNull(current) { "No session generated yet" }

    val hasGenerateSession: Boolean
        get() = current != null

    fun generateNewSession(): SessionDetails {
        sessionIndex++
        val session = SessionDetails(
            sessionId = if (sessionIndex == 0) firstSessionId else generateSessionId(),
            firstSessionId = firstSessionId,
            sessionIndex = sessionIndex,
            sessionStartTimestampUs = timeProviderUs(),
        )
        current = session
        return session
    }

    private fun generateSessionId() = uuidGenerator().toString().replace("-", "").lowercase()
}
