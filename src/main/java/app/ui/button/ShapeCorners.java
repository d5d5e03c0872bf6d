/*
 * Immutable holder for the four corner sizes of a shape, plus a shared zero-size corner.
 */
package app.ui.button;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;

public final class ShapeCorners {
    public final CornerSize bottomLeftCorner;
    public final CornerSize bottomRightCorner;
    public final CornerSize topLeftCorner;
    public final CornerSize topRightCorner;
    public static final AbsoluteCornerSize zeroCorner = new AbsoluteCornerSize(0.0f);

    /**
     * Parameters come in the order top-left, bottom-right, bottom-left, top-right, which differs
     * from the field order, so callers must pass them in exactly this order.
     */
    public ShapeCorners(CornerSize topLeft, CornerSize bottomRight, CornerSize bottomLeft, CornerSize topRight) {
        this.topLeftCorner = topLeft;
        this.topRightCorner = topRight;
        this.bottomLeftCorner = bottomLeft;
        this.bottomRightCorner = bottomRight;
    }

}
