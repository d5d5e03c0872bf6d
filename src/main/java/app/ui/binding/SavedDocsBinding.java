/*
 * Holds direct references to the views of one screen: a root constraint layout, a list, three
 * images, a selection checkbox, an animation view, two inner constraint layouts, a coordinator
 * layout and a title. Two constructors take these views in different orders and fill the same
 * final fields.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class SavedDocsBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final ImageView iconImage;
    public final CheckBox selectCheckBox;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final ImageView thumbnail;
    public final ImageView badgeImage;

    /**
     * In this overload the list follows the animation view. Argument types at positions two to
     * seven tell the compiler which overload applies.
     */
    public SavedDocsBinding(ConstraintLayout rootView, ImageView iconImage, ImageView thumbnail, ImageView badgeImage, CheckBox selectCheckBox, LottieAnimationView animationView, RecyclerView recyclerView, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout, TextView titleText, int x) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.thumbnail = thumbnail;
        this.badgeImage = badgeImage;
        this.selectCheckBox = selectCheckBox;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
    }

    /**
     * Same assignments as the other overload, but with the list right after the root. The trailing
     * int is not kept.
     */
    public SavedDocsBinding(ConstraintLayout rootView, RecyclerView recyclerView, ImageView iconImage, ImageView thumbnail, ImageView badgeImage, CheckBox selectCheckBox, LottieAnimationView animationView, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout, TextView titleText, int x) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.thumbnail = thumbnail;
        this.badgeImage = badgeImage;
        this.selectCheckBox = selectCheckBox;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
    }
}
