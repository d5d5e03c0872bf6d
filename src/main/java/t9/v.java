package t9;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx.coroutines.CoroutineScope as the coroutine steps extending c9.f_2 still cast to it. */
public interface v extends CoroutineScope {
}
