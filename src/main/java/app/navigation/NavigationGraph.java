package app.navigation;

/** A navigation graph as the start-flow router reads it: its start destination. */
public final class NavigationGraph {
    public final int startDestinationId;

    public NavigationGraph(int startDestinationId) {
        this.startDestinationId = startDestinationId;
    }
}
