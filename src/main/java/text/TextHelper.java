/*
 * Text measuring state of a drawable: widthDirty is true while the text width must be measured
 * again, listenerRef weakly holds the TextChangeListener told of changes.
 */
package text;

import java.lang.ref.WeakReference;

public class TextHelper {
    public boolean widthDirty = true;
    public WeakReference listenerRef;

    public TextHelper(TextChangeListener listener) {
        this.listenerRef = new WeakReference(listener);
    }
}
