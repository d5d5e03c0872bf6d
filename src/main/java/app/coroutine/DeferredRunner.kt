/*
 * Runs a suspending block in the given scope and reports its outcome through a
 * CallbackToFutureAdapter completer, so the future gets the value, is cancelled, or holds the
 * thrown error.
 */
package app.coroutine

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class DeferredRunner<V>(private val block: suspend CoroutineScope.() -> V,
                     private val deferred: CallbackToFutureAdapter.Completer<V>
){
                suspend fun run(scope: CoroutineScope) {
                    try {
                        deferred.set(scope.block())
                    } catch (e: CancellationException) {
                        deferred.setCancelled()
                    } catch (t: Throwable) {
                        deferred.setException(t)
                    }
                }
            }
