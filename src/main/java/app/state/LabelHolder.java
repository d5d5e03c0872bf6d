/*
 * Immutable wrapper for one text value, set once in the constructor.
 */
package app.state;

public final class LabelHolder {
    public final String text;

    public LabelHolder(String text) {
        this.text = text;
    }
}
