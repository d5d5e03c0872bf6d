/*
 * The stroke part of a MaterialShapeDrawable's state, written by MaterialButtonHelper and taken up
 * by the drawable on invalidateSelf (width) and onStateChange (color).
 */
package shapes;

import android.content.res.ColorStateList;

public final class MaterialShapeDrawableState {
    public float strokeWidth;
    public ColorStateList strokeColor;
}
