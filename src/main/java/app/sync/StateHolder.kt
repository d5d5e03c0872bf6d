package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Holds a [StateTracker]; [track] is the flow of its states for as long as it is collected.
 */
class StateHolder(@JvmField val tracker: StateTracker) {
    fun track(): Flow<Any?> = callbackFlow { stateSubscribeJob(this@StateHolder) }
}

/** Told of each new state. */
fun interface StateListener {
    fun onStateChanged(state: Any?)
}

/**
 * Keeps the current state and tells its listeners of each change; a listener added after a state
 * was set is told that state at once.
 */
class StateTracker {
    private val listeners = LinkedHashSet<StateListener>()
    private var hasState = false
    private var current: Any? = null

    @Synchronized
    fun addListener(listener: StateListener) {
        if (listeners.add(listener) && hasState) {
            listener.onStateChanged(current)
        }
    }

    @Synchronized
    fun removeListener(listener: StateListener) {
        listeners.remove(listener)
    }

    @Synchronized
    fun setState(state: Any?) {
        if (hasState && current == state) return
        hasState = true
        current = state
        listeners.toList().forEach { it.onStateChanged(state) }
    }
}

/** Sends each state of [holder]'s tracker into the flow of [scope]. */
class ListenerBlock(
    private val holder: StateHolder,
    private val scope: kotlinx.coroutines.channels.ProducerScope<Any?>,
) : StateListener {
    override fun onStateChanged(state: Any?) {
        scope.channel.trySend(state)
    }
}
