package app.crashlytics;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Runs tasks on the main thread; r is the shared instance. */
public final class MainThreadExecutor implements Executor {
    public static final MainThreadExecutor r = new MainThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
