/*
 * Material's MaterialShapeDrawable whose stroke state is open as the field drawableState: a width
 * written there is applied on invalidateSelf, a color on onStateChange. Copies made from its
 * constant state (a LayerDrawable copies its layers when mutated) are of this class too.
 */
package shapes;

import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public final shapes.MaterialShapeDrawableState drawableState = new shapes.MaterialShapeDrawableState();

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearanceModel) {
        super(shapeAppearanceModel);
        drawableState.strokeWidth = getStrokeWidth();
        drawableState.strokeColor = getStrokeColor();
    }

    protected MaterialShapeDrawable(com.google.android.material.shape.MaterialShapeDrawable.MaterialShapeDrawableState state) {
        super(state);
        drawableState.strokeWidth = getStrokeWidth();
        drawableState.strokeColor = getStrokeColor();
        // a copy works out its outline afresh
        invalidateSelf();
    }

    @Override
    public ConstantState getConstantState() {
        final com.google.android.material.shape.MaterialShapeDrawable.MaterialShapeDrawableState state =
                (com.google.android.material.shape.MaterialShapeDrawable.MaterialShapeDrawableState) super.getConstantState();
        return new ConstantState() {
            @Override
            public Drawable newDrawable() {
                return new MaterialShapeDrawable(state);
            }

            @Override
            public int getChangingConfigurations() {
                return state.getChangingConfigurations();
            }
        };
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
