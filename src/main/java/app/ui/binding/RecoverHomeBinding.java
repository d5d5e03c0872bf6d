/*
 * Keeps references to the views of a scrolling home screen, namely four images, a frame container,
 * a title and a footer layout. Code can reach them directly instead of looking them up.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class RecoverHomeBinding {

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final FrameLayout container;
    public final TextView titleText;
    public final ConstraintLayout footerLayout;
    // The same views under the view-id names the home pages read.
    public final ImageView btnRecoverAudios;
    public final ImageView btnRecoverDocuments;
    public final ImageView btnRecoverImages;
    public final ImageView btnRecoverVideos;
    public final FrameLayout flAdplaceholder;
    public final TextView loadingAdText;
    public final ConstraintLayout nativeContainer;

    /**
     * Each child view is copied into the field of the same name. The scroll view root and the int
     * are accepted but not kept, so the object can reach only the child views.
     */
    public RecoverHomeBinding(NestedScrollView nestedScrollView, ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage, FrameLayout container, TextView titleText, ConstraintLayout footerLayout, int x) {
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.container = container;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.btnRecoverAudios = firstImage;
        this.btnRecoverDocuments = secondImage;
        this.btnRecoverImages = thirdImage;
        this.btnRecoverVideos = fourthImage;
        this.flAdplaceholder = container;
        this.loadingAdText = titleText;
        this.nativeContainer = footerLayout;
    }
}
