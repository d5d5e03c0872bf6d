/*
 * Hands each task, unchanged, to the wrapped executor; the stored kind does not affect where or
 * how tasks run.
 */
package app.crashlytics;

import java.util.concurrent.Executor;

/** Runs tasks on the executor it wraps. */
public final class DelegatingExecutor implements Executor {
    public final Executor delegate;
    public final int kind;

    public DelegatingExecutor(Executor delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
