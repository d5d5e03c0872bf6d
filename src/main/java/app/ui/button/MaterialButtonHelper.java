/*
 * Builds and maintains a button's background as a RippleDrawable whose content is an InsetDrawable
 * around a two-layer LayerDrawable (a surface shape beneath the tinted, stroked main shape), with
 * a white shape as the ripple mask. updateBackground creates that tree from the style fields and
 * hands it to the button. getMaterialShape and getInnerShape then reach into the fixed layer
 * positions, so setShapeAppearance and updateStrokeColors can restyle the live drawables without a
 * rebuild. The style fields must therefore be set before updateBackground runs, or the rebuild
 * uses stale values.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.button.MaterialButton;

import solvatro.recoverdata.datarecoveryapp.R;

import com.google.android.material.ripple.RippleUtils;

import shapes.MaterialShapeDrawable;
import shapes.MaterialShapeDrawableState;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;


public final class MaterialButtonHelper {
    /**
     * When true, updatePadding changes the padding without rebuilding the background, so the
     * existing InsetDrawable keeps its old insets.
     */
    public boolean built;
    public int cornerRadius;
    public boolean drawEnabled = true;
    public boolean hasBackground = false;
    public final MaterialButton button;
    /**
     * The four insets are copied into the InsetDrawable only when updateBackground builds it.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public MaterialShapeDrawable rippleMask;
    public ShapeAppearanceModel shapeAppearance;
    public ColorStateList strokeColor;
    public int strokeWidth;
    /**
     * Passed to setElevation on the main shape after each rebuild.
     */
    public int tintAlpha;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean useSurfaceColor = false;
    public boolean checkable;
    public RippleDrawable rippleDrawable;
    public ColorStateList rippleColor;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
        this.button = button;
        this.shapeAppearance = shapeAppearance;
    }

    /**
     * RippleDrawable layers are the content followed by the mask, so with the tree built here this
     * returns layer 1, the mask shape. With two or more layers it returns the last of the first
     * three, and with no mask it returns null.
     */
    public final Shapeable getInnerShape() {
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        if (rippleDrawable.getNumberOfLayers() > 2) return (Shapeable) rippleDrawable.getDrawable(2);
        else return (Shapeable) rippleDrawable.getDrawable(1);
    }

    /**
     * Unwraps ripple layer 0, then the inset, then the LayerDrawable. false selects layer 1 (the
     * tinted, stroked main shape) and true selects layer 0 (the surface shape). It returns null
     * before the first build.
     */
    public final MaterialShapeDrawable getMaterialShape(boolean enabledState) {
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0) {
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) rippleDrawable.getDrawable(0))
                    .getDrawable())
                    .getDrawable(!enabledState ? 1 : 0);
        } else {
            return null;
        }
    }

    /**
     * Stores the model for the next rebuild and pushes it into whichever of the main, surface and
     * mask shapes already exist. The null checks let this run before any background has been
     * built.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (getMaterialShape(false) != null) {
            getMaterialShape(false).setShapeAppearanceModel(shapeAppearance);
        }
        if (getMaterialShape(true) != null) {
            getMaterialShape(true).setShapeAppearanceModel(shapeAppearance);
        }
        if (getInnerShape() != null) {
            getInnerShape().setShapeAppearanceModel(shapeAppearance);
        }
    }

    /**
     * Moves the top and bottom insets and shifts the padding by the change, so content keeps its
     * place relative to the inset background. For example, padding top 20, old insetTop 6 and new
     * top 10 give 20 + 10 - 6 = 24.
     */
    public final void updatePadding(int top, int bottom) {
        MaterialButton materialButton = button;
        int startPadding = materialButton.getPaddingStart();
        int topPadding = materialButton.getPaddingTop();
        int endPadding = materialButton.getPaddingEnd();
        int bottomPadding = materialButton.getPaddingBottom();
        // Old insets are captured before the fields are overwritten because the padding delta
        // needs them.
        int originalInsetTop = insetTop;
        int originalInsetBottom = insetBottom;
        insetBottom = bottom;
        insetTop = top;
        // The rebuild must run after the new insets are stored, since the InsetDrawable reads them
        // only at construction.
        if (!built) {
            updateBackground();
        }
        materialButton.setPaddingRelative(
                startPadding,
                (topPadding + top) - originalInsetTop,
                endPadding,
                (bottomPadding + bottom) - originalInsetBottom);
    }

    public final void updateBackground() {
        MaterialShapeDrawable shape = new MaterialShapeDrawable(shapeAppearance);
        MaterialButton materialButton = button;
        shape.initializeElevationOverlay(materialButton.getContext());
        shape.setTintList(tintList);
        if (tintMode != null) {
            shape.setTintMode(tintMode);
        }
        // The stroke width is written straight into the drawable state and then invalidated. The
        // color is replaced only when the reference differs, and onStateChange then resolves the
        // new list against the current state.
        float strokeWidthF = strokeWidth;
        ColorStateList strokeColorList = strokeColor;
        shape.drawableState.strokeWidth = strokeWidthF;
        shape.invalidateSelf();
        MaterialShapeDrawableState shapeState = shape.drawableState;
        if (shapeState.strokeColor != strokeColorList) {
            shapeState.strokeColor = strokeColorList;
            shape.onStateChange(shape.getState());
        }
        // The surface shape has a transparent fill. Its stroke is colorSurface when
        // useSurfaceColor is set and transparent (0) otherwise.
        MaterialShapeDrawable surfaceShape = new MaterialShapeDrawable(shapeAppearance);
        surfaceShape.setTint(0);
        float strokeWidthVal = strokeWidth;
        int fillColor = useSurfaceColor ? MaterialColors.getColor(materialButton, R.attr.colorSurface) : 0;
        surfaceShape.drawableState.strokeWidth = strokeWidthVal;
        surfaceShape.invalidateSelf();
        ColorStateList fillColorList = ColorStateList.valueOf(fillColor);
        shapeState = surfaceShape.drawableState;
        if (shapeState.strokeColor != fillColorList) {
            shapeState.strokeColor = fillColorList;
            surfaceShape.onStateChange(surfaceShape.getState());
        }
        // -1 is opaque white as an ARGB int, so the ripple may draw across the whole mask shape.
        rippleMask = new MaterialShapeDrawable(shapeAppearance);
        rippleMask.setTint(-1);
        ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(rippleColor);
        Drawable[] layers = new Drawable[]{surfaceShape, shape};
        // Array order matters: the surface shape sits at index 0 under the main shape at index 1,
        // and getMaterialShape depends on these positions.
        LayerDrawable rippleBackground = new LayerDrawable(layers);
        // The inset wraps both layers together, so they shrink by the same insets while the mask
        // keeps the full bounds.
        InsetDrawable insetBackground =
                new InsetDrawable(rippleBackground, insetLeft, insetTop, insetRight, insetBottom);
        rippleDrawable =
                new RippleDrawable(sanitizedRippleColor, insetBackground, rippleMask);
        materialButton.setBackground(rippleDrawable);
        // Done after installing the tree, because getMaterialShape can only find the main shape
        // once rippleDrawable is set. Copying the button's drawable state makes the stroke and
        // tint match the current pressed or checked state.
        MaterialShapeDrawable materialShape = getMaterialShape(false);
        if (materialShape != null) {
            materialShape.setElevation(tintAlpha);
            materialShape.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Re-applies the current stroke settings to the existing drawables in place. It does nothing
     * before the first build, and the surface shape is updated only when the main shape was found.
     */
    public final void updateStrokeColors() {
        MaterialShapeDrawable newMaterialDrawable = getMaterialShape(false);
        MaterialShapeDrawable newMaterialDrawableEnabled = getMaterialShape(true);
        if (newMaterialDrawable != null) {
            float width = strokeWidth;
            ColorStateList color = strokeColor;
            newMaterialDrawable.drawableState.strokeWidth = width;
            newMaterialDrawable.invalidateSelf();
            MaterialShapeDrawableState drawableState = newMaterialDrawable.drawableState;
            if (drawableState.strokeColor != color) {
                drawableState.strokeColor = color;
                newMaterialDrawable.onStateChange(newMaterialDrawable.getState());
            }

            if (newMaterialDrawableEnabled != null) {
                float width2 = strokeWidth;
                // The theme color is resolved again on each call, so a change to useSurfaceColor
                // takes effect here without a rebuild.
                int color2 = useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : 0;
                newMaterialDrawableEnabled.drawableState.strokeWidth = width2;
                newMaterialDrawableEnabled.invalidateSelf();
                ColorStateList color3 = ColorStateList.valueOf(color2);
                MaterialShapeDrawableState drawableState2 = newMaterialDrawableEnabled.drawableState;
                if (drawableState2.strokeColor != color3) {
                    drawableState2.strokeColor = color3;
                    newMaterialDrawableEnabled.onStateChange(newMaterialDrawableEnabled.getState());
                }
            }
        }
    }
}
