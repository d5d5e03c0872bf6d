/*
 * Reacts to asynchronous font loads for either a Chip, when kind is 0, or a TextHelper, for any
 * other kind. For a chip, a retrieved font resets the chip's text from a new ChipContent and
 * forces layout and redraw, while a failure is ignored. For a TextHelper, a failure or a retrieval
 * with z false marks widthDirty and notifies the listener from listenerRef when get() returns one.
 * A retrieval with z true changes nothing.
 */
package app.ui.selection;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.TextChangeListener;
import text.TextHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

// One callback class serving several targets; kind picks the target's behaviour.
public final class FontCallback extends TextAppearanceFontCallback {
    public final int kind;
    public final Object target;

    public FontCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return;
            default:
                TextHelper helper = (TextHelper) obj;
                helper.widthDirty = true;
                TextChangeListener listener = (TextChangeListener) helper.listenerRef.get();
                if (listener != null) {
                    listener.onTextChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                Chip chip = (Chip) obj;
                ChipContent content = new ChipContent(chip);
                // When the ChipContent reports that it draws text, its text is used. Otherwise the
                // chip's current text is set again, and requestLayout and invalidate then follow
                // in either case.
                chip.setText(content.drawsText ? content.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                if (z) {
                    return;
                }
                TextHelper helper = (TextHelper) obj;
                helper.widthDirty = true;
                TextChangeListener listener = (TextChangeListener) helper.listenerRef.get();
                if (listener != null) {
                    listener.onTextChanged();
                    return;
                }
                return;
        }
    }
}
