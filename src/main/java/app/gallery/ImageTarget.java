/*
 * Acts as a Glide target that puts a loaded or cleared drawable into either a grid holder's image
 * view or a plain ImageView, chosen by type.
 */
package app.gallery;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageTarget extends CustomTarget {
    // 0: target is an ImageViewHolder; any other value: target is an ImageView
    public final int type;
    public final Object target;

    public ImageTarget(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        // The placeholder passed on clear may be null, which empties the view so it stops showing
        // the cleared resource.
        setImage(placeholder);
    }

    @Override
    public final void onResourceReady(Object result, Transition transition) {
        setImage((Drawable) result);
    }

    public final void setImage(Drawable image) {
        switch (type) {
            case 0: {
                ImageFilterView view = ((ImageViewHolder) target).imageView;
                // Only the holder branch checks for a null view; the other branch casts target
                // directly, so a target of the wrong class throws ClassCastException.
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
