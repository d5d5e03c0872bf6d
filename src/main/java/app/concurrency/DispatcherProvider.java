package app.concurrency;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines.Dispatchers under the name the app uses: BACKGROUND is Dispatchers.IO. */
public final class DispatcherProvider {
    public static final CoroutineDispatcher BACKGROUND = Dispatchers.getIO();

    private DispatcherProvider() {
    }
}
