/*
 * Holds direct references to the views of one screen: a root constraint layout, an ad container, a
 * list, two images, a selection checkbox, an animation view, two inner constraint layouts, a
 * coordinator layout and a title. Both constructors take the same views in different parameter
 * orders and fill the same final fields. Code can therefore reach each view through a field
 * instead of a lookup.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public class RecoverAudiosBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;

    public final ImageView iconImage;
    public final CheckBox selectCheckBox;
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout bottomLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final ImageView thumbnail;

    // The names the screens and their helpers read (view ids of the layouts); each is one of the
    // views above.
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final RecyclerView audiosRecyclerView;
    public final RecyclerView imagesRecyclerView;
    public final ImageView btnBack;
    public final ImageView btnRecover;
    public final CheckBox checkboxSelectAll;
    public final CheckBox selectAllText;
    public final CheckBox actionButton;
    public final LottieAnimationView emptyAnimation;
    public final ConstraintLayout itemSelectionRecovery;
    public final ConstraintLayout progressBar;
    public final CoordinatorLayout snackbarLayout;
    public final CoordinatorLayout snackbarAnchor;
    public final TextView txtSelectedItems;
    public final TextView selectedFilesText;

    /**
     * In this overload the list comes after the animation view. The compiler tells the two
     * overloads apart by the types at positions three to seven.
     */
    public RecoverAudiosBinding(ConstraintLayout rootView, FrameLayout adContainer, ImageView iconImage, ImageView thumbnail, CheckBox selectCheckBox, LottieAnimationView animationView, RecyclerView recyclerView, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout, TextView titleText, int x) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.iconImage = iconImage;
        this.thumbnail = thumbnail;
        this.selectCheckBox = selectCheckBox;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.root = rootView;
        this.rootLayout = rootView;
        this.audiosRecyclerView = recyclerView;
        this.imagesRecyclerView = recyclerView;
        this.btnBack = iconImage;
        this.btnRecover = thumbnail;
        this.checkboxSelectAll = selectCheckBox;
        this.selectAllText = selectCheckBox;
        this.actionButton = selectCheckBox;
        this.emptyAnimation = animationView;
        this.itemSelectionRecovery = contentLayout;
        this.progressBar = bottomLayout;
        this.snackbarLayout = coordinatorLayout;
        this.snackbarAnchor = coordinatorLayout;
        this.txtSelectedItems = titleText;
        this.selectedFilesText = titleText;
    }

    /**
     * Assigns exactly the same fields as the other overload; only the list's position, right after
     * the ad container, differs. The extra int is accepted but is not kept in any field.
     */
    public RecoverAudiosBinding(ConstraintLayout rootView, FrameLayout adContainer, RecyclerView recyclerView, ImageView iconImage, ImageView thumbnail, CheckBox selectCheckBox, LottieAnimationView animationView, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout, TextView titleText, int x) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.iconImage = iconImage;
        this.thumbnail = thumbnail;
        this.selectCheckBox = selectCheckBox;
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.root = rootView;
        this.rootLayout = rootView;
        this.audiosRecyclerView = recyclerView;
        this.imagesRecyclerView = recyclerView;
        this.btnBack = iconImage;
        this.btnRecover = thumbnail;
        this.checkboxSelectAll = selectCheckBox;
        this.selectAllText = selectCheckBox;
        this.actionButton = selectCheckBox;
        this.emptyAnimation = animationView;
        this.itemSelectionRecovery = contentLayout;
        this.progressBar = bottomLayout;
        this.snackbarLayout = coordinatorLayout;
        this.snackbarAnchor = coordinatorLayout;
        this.txtSelectedItems = titleText;
        this.selectedFilesText = titleText;
    }
}
