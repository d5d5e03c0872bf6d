/*
 * Material's MaterialShapeDrawable whose stroke state is open as the field drawableState: a width
 * written there is applied on invalidateSelf, a color on onStateChange.
 */
package shapes;

import com.google.android.material.shape.ShapeAppearanceModel;

public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public final shapes.MaterialShapeDrawableState drawableState = new shapes.MaterialShapeDrawableState();

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
        drawableState.strokeWidth = getStrokeWidth();
        drawableState.strokeColor = getStrokeColor();
    }

    @Override
    public void invalidateSelf() {
        // The super constructor invalidates before drawableState exists.
        if (drawableState != null && drawableState.strokeWidth != getStrokeWidth()) {
            setStrokeWidth(drawableState.strokeWidth);
        }
        super.invalidateSelf();
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (drawableState != null && drawableState.strokeColor != getStrokeColor()) {
            setStrokeColor(drawableState.strokeColor);
        }
        return super.onStateChange(state);
    }
}
