package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import h4.BaseTarget;

public final class ImageTarget extends BaseTarget {
    // 0: target is an ImageViewHolder; any other value: target is an ImageView
    public final int type;
    public final Object target;

    public ImageTarget(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void clear(Drawable placeholder) {
        setImage(placeholder);
    }

    @Override
    public final void setResult(Object result) {
        setImage((Drawable) result);
    }

    public final void setImage(Drawable image) {
        switch (type) {
            case 0: {
                ImageFilterView view = ((ImageViewHolder) target).imageView;
                if (view != null) {
                    view.setImageDrawable(image);
                }
                return;
            }
            default:
                ((ImageView) target).setImageDrawable(image);
        }
    }
}
