/*
 * Runs one recovery load as a suspend call and returns source.io.recover(input) untyped; the scope
 * goes unused.
 */
package app.recovery.load

import app.recovery.model.RecoveryInput
import kotlinx.coroutines.CoroutineScope

internal class SuspendLoadLambda(
    private val source: LoadSource,
    private val input: RecoveryInput,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = source.io.recover(input)
}
