package t9;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope under the R8 name the app's coroutine steps cast to. */
public interface v extends CoroutineScope {
}
