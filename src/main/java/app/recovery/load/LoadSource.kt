package app.recovery.load

import app.recovery.model.RecoveryInput

/** Where a recovery load runs: [io] does the work. */
class LoadSource(@JvmField val io: RecoveryIo)

/** Recovers one input and returns its result. */
fun interface RecoveryIo {
    suspend fun recover(input: RecoveryInput): Any?
}
