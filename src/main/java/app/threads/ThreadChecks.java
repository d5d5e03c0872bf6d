package app.threads;

import com.bumptech.glide.util.Util;

/** Glide's Util thread checks under the name the app uses. */
public final class ThreadChecks {
    private ThreadChecks() {
    }

    /** Util.assertMainThread */
    public static void assertMainThread() {
        Util.assertMainThread();
    }
}
