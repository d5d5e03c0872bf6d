package app.coroutines;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope as the remaining coroutine blocks still cast to it. */
public interface TaskScope extends CoroutineScope {
}
