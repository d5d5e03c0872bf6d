package app.tasks;

import androidx.fragment.app.Fragment;

import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

/**
 * Re-arms a screen's one-shot click guard after a delay, picked by kind. 4 (and any other kind):
 * the saved-videos screen's clickEnabled, which its back and delete buttons clear on each tap.
 */
public final class FragmentRunnable implements Runnable {
    public final Fragment fragment;
    public final int kind;

    public FragmentRunnable(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((CyroLiaFragment) fragment).clickEnabled = true;
        }
    }
}
