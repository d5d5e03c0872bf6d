package app.navigation;

/** A navigation destination as the start-flow router reads it: its id. */
public final class Destination {
    public final int id;

    public Destination(int id) {
        this.id = id;
    }
}
