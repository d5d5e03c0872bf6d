/*
 * Told when the text of a TextHelper must be measured again.
 */
package text;

public interface TextChangeListener {
    void onTextChanged();
}
