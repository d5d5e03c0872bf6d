package app.ui.selection;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * What a chip's drawable holds of its text: the text, and whether the drawable draws it. A Chip
 * draws its text through its own TextView, so its drawable never does.
 */
public final class ChipContent {
    public final boolean drawsText;
    public final CharSequence text;

    public ChipContent(Chip chip) {
        ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
        this.drawsText = false;
        this.text = drawable != null ? drawable.getText() : chip.getText();
    }
}
