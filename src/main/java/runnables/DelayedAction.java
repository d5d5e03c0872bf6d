package runnables;

import solvatro.recoverdata.datarecoveryapp.ui.LanguagesFragment;

/**
 * Re-arms the languages screen after its click debounce: sets LanguagesFragment.isActive again.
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
