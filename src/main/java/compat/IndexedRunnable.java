package compat;

import android.view.View;

import java.util.ArrayList;

import common.ViewerBinding;

/**
 * The delayed follow-ups of the app/scan pop-up twin, by kind (R8-merged; defined nowhere in the
 * code). 24 runs after an image was copied: it hides the progress bar, as the Kotlin pop-up's
 * recover callback does. 23 runs after a delete that reported failure; nothing the code shows
 * tells of a visible effect, so it does nothing.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        if (kind == 24) {
            ((ViewerBinding) first).progressBar.setVisibility(View.GONE);
        }
    }
}
