package callbacks;

import android.app.Dialog;

/**
 * Delayed step of a dialog flow; kind 25 (all-files junk clean: owner AllFilesFragment, target the
 * "cleared" dialog) closes the dialog if it is still shown.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public IndexedRunnable(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                Dialog dialog = (Dialog) target;
                if (dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
        }
    }
}
