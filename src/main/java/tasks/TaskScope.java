package tasks;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under the name the gallery's coroutine blocks cast to. */
public interface TaskScope extends CoroutineScope {
}
