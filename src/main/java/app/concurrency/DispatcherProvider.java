package app.concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * kotlinx.coroutines.Dispatchers under the name the app uses: BACKGROUND dispatches on
 * Dispatchers.IO.
 */
public final class DispatcherProvider extends CoroutineDispatcher {
    public static final DispatcherProvider BACKGROUND = new DispatcherProvider(Dispatchers.getIO());

    private final CoroutineDispatcher dispatcher;

    private DispatcherProvider(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
