/*
 * Inflates image_list_popup and looks up its five required children by id, in a fixed order. It
 * returns a binding that is also a ViewerBinding and a PagerBinding, so the app/scan pop-up
 * helpers can take it directly. If any view is absent, it throws instead of returning a binding
 * with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import common.ViewerBinding;
import solvatro.recoverdata.datarecoveryapp.R;

/** Binding of the image pop-up (layout image_list_popup) that MainActivity inflates. */
public final class ImageListPopupBinding extends ViewerBinding {
    public ImageListPopupBinding(ConstraintLayout root, ImageView btnBack, ImageView btnDelete, View btnRecoverImg, ProgressBar imageItemProgress, ViewPager sliderViewpager) {
        super(root, btnBack, btnDelete, btnRecoverImg, imageItemProgress, sliderViewpager);
    }

    public static ImageListPopupBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot set to false. The caller must
        // therefore put the returned root into a window or dialog itself.
        View view = inflater.inflate(R.layout.image_list_popup, null, false);
        // id is set before each lookup and left unchanged after a failed one. When the chain falls
        // through, id still names the view that was not found.
        int id = R.id.btn_back;
        ImageView btnBack = (ImageView) view.findViewById(id);
        if (btnBack != null) {
            id = R.id.btn_delete;
            ImageView btnDelete = (ImageView) view.findViewById(id);
            if (btnDelete != null) {
                id = R.id.btn_recover_img;
                View btnRecoverImg = view.findViewById(id);
                if (btnRecoverImg != null) {
                    id = R.id.image_item_progress;
                    ProgressBar imageItemProgress = (ProgressBar) view.findViewById(id);
                    if (imageItemProgress != null) {
                        id = R.id.slider_viewpager;
                        ViewPager sliderViewpager = (ViewPager) view.findViewById(id);
                        if (sliderViewpager != null) {
                            return new ImageListPopupBinding((ConstraintLayout) view, btnBack, btnDelete, btnRecoverImg, imageItemProgress, sliderViewpager);
                        }
                    }
                }
            }
        }
        // For example, if slider_viewpager is missing, the message ends with that id's full
        // resource name. Every earlier lookup has already succeeded at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
