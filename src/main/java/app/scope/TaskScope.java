package app.scope;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under the name the app's coroutine blocks use. */
public interface TaskScope extends CoroutineScope {
}
