package app.common;

import app.clean.AllFilesFragment;

/**
 * Re-arms a one-shot click guard after its delay; kind 29 is the all-files clean button
 * (AllFilesFragment.canShowDialog).
 */
public final class DelayedRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((AllFilesFragment) owner).canShowDialog = true;
        }
    }
}
