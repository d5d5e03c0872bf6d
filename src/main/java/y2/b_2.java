package y2;

import java.util.concurrent.Executor;

/** Runs tasks on the executor it wraps. */
public final class b_2 implements Executor {
    public final Executor delegate;
    public final int kind;

    public b_2(Executor delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
