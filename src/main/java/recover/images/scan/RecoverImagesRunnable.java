/*
 * Runnable that switches a RecoverImagesFragment flag back on when it runs: kinds 0 and 1 both set
 * isReady, and every other kind sets canClick.
 */
package recover.images.scan;

import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment;

/**
 * Delayed flag resets of {@link RecoverImagesFragment}, selected by kind.
 */
public final class RecoverImagesRunnable implements Runnable {
    public final int kind;
    public final RecoverImagesFragment fragment;

    public RecoverImagesRunnable(RecoverImagesFragment recoverImagesFragment, int i) {
        this.kind = i;
        this.fragment = recoverImagesFragment;
    }

    @Override
    public final void run() {
        int i = this.kind;
        RecoverImagesFragment this_apply = this.fragment;
        switch (i) {
            case 0:
                v3.e_2.n(this_apply, "this$0");
                this_apply.isReady = true;
                return;
            case 1:
                v3.e_2.n(this_apply, "this$0");
                this_apply.isReady = true;
                return;
            // RecoverImagesClickHandler posts kind 3 here one second after clearing canClick,
            // which lets its recover-button branch act again.
            default:
                v3.e_2.n(this_apply, "this$0");
                this_apply.canClick = true;
                return;
        }
    }
}
