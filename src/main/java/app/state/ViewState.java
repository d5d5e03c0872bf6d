/*
 * Pairs an enabled flag with the level copied from a LevelSource at construction; a null source
 * throws NullPointerException.
 */
package app.state;

import levels.LevelSource;

public final class ViewState {
    public final boolean enabled;
    public final int level;

    public ViewState(boolean enabled, LevelSource state) {
        this.enabled = enabled;
        this.level = state.level;
    }
}
