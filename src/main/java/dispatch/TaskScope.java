package dispatch;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under the name the app's storage blocks (app.clean) use. */
public interface TaskScope extends CoroutineScope {
}
