package x4;

import java.util.concurrent.Executor;

/** Runs each task at once on the calling thread. */
public final class b_2 implements Executor {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
