/*
 * Keeps a ListenerBlock registered on holder.tracker while this producer's channel stays open, and
 * removes it once the channel closes or is cancelled.
 */
package app.sync

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Any?>.stateSubscribeJob(holder: StateHolder) {
    val listener = ListenerBlock(holder, this)
    holder.tracker.addListener(listener)
    awaitClose {
        holder.tracker.removeListener(listener)
    }
}
