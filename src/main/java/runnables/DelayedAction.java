package runnables;

import solvatro.recoverdata.datarecoveryapp.ui.LanguagesFragment;

/**
 * Re-arms a screen after its click debounce (kind 27: LanguagesFragment.isActive).
 */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((LanguagesFragment) owner).isActive = true;
    }
}
