package callbacks;

import android.app.Dialog;
import android.view.View;

import common.ViewerBinding;

/**
 * Delayed step of a dialog flow; kind 25 (all-files junk clean: owner AllFilesFragment, target the
 * "cleared" dialog) closes the dialog if it is still shown. The image pop-up's follow-ups (app/scan):
 * 24 runs after an image was copied and hides the progress bar (owner the ViewerBinding), as the
 * Kotlin pop-up's recover callback does; 23 runs after a delete that reported failure and shows
 * nothing.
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
            case 23:
                break;
            case 24:
                ((ViewerBinding) owner).progressBar.setVisibility(View.GONE);
                break;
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
