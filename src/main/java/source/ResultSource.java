/*
 * An untyped result: whether it is valid, its message and the view state it leads to.
 */
package source;

public final class ResultSource {
    public final boolean valid;
    public final Object message;
    public final Object state;

    public ResultSource(boolean valid, Object message, Object state) {
        this.valid = valid;
        this.message = message;
        this.state = state;
    }
}
