/*
 * Holds direct references to the views of one screen: a root constraint layout, a list, three
 * images, a selection checkbox, an animation view, two inner constraint layouts, a coordinator
 * layout and a title. Two constructors take these views in different orders and fill the same
 * final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import solvatro.recoverdata.datarecoveryapp.R;

public class SavedDocsBinding {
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

    // The names the screens and their helpers read (view ids of the layouts); each is one of the
    // views above.
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final RecyclerView audiosRecyclerView;
    public final RecyclerView imagesRecyclerView;
    public final ImageView btnBack;
    public final ImageView btnDelete;
    public final ImageView btnRecover;
    public final CheckBox checkboxSelectAll;
    public final CheckBox selectAllText;
    public final CheckBox selectionToggle;
    public final CheckBox cancelSelection;
    public final LottieAnimationView emptyAnimation;
    public final ConstraintLayout itemSelectionRecovery;
    public final ConstraintLayout progressBar;
    public final CoordinatorLayout snackbarLayout;
    public final CoordinatorLayout container;
    public final CoordinatorLayout anchorView;
    public final CoordinatorLayout snackbarContainer;
    public final TextView txtSelectedItems;
    public final TextView selectedFilesText;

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
        this.root = rootView;
        this.rootLayout = rootView;
        this.audiosRecyclerView = recyclerView;
        this.imagesRecyclerView = recyclerView;
        this.btnBack = iconImage;
        this.btnDelete = thumbnail;
        this.btnRecover = badgeImage;
        this.checkboxSelectAll = selectCheckBox;
        this.selectAllText = selectCheckBox;
        this.selectionToggle = selectCheckBox;
        this.cancelSelection = selectCheckBox;
        this.emptyAnimation = animationView;
        this.itemSelectionRecovery = contentLayout;
        this.progressBar = bottomLayout;
        this.snackbarLayout = coordinatorLayout;
        this.container = coordinatorLayout;
        this.anchorView = coordinatorLayout;
        this.snackbarContainer = coordinatorLayout;
        this.txtSelectedItems = titleText;
        this.selectedFilesText = titleText;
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
        this.root = rootView;
        this.rootLayout = rootView;
        this.audiosRecyclerView = recyclerView;
        this.imagesRecyclerView = recyclerView;
        this.btnBack = iconImage;
        this.btnDelete = thumbnail;
        this.btnRecover = badgeImage;
        this.checkboxSelectAll = selectCheckBox;
        this.selectAllText = selectCheckBox;
        this.selectionToggle = selectCheckBox;
        this.cancelSelection = selectCheckBox;
        this.emptyAnimation = animationView;
        this.itemSelectionRecovery = contentLayout;
        this.progressBar = bottomLayout;
        this.snackbarLayout = coordinatorLayout;
        this.container = coordinatorLayout;
        this.anchorView = coordinatorLayout;
        this.snackbarContainer = coordinatorLayout;
        this.txtSelectedItems = titleText;
        this.selectedFilesText = titleText;
    }

    /** Inflates the saved-audios screen (same views as the saved documents screen). */
    public static SavedDocsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_saved_audios, parent, attachToParent));
    }

    /**
     * Binds one of the saved-files layouts. They share their ids except the list, which is
     * images_recyclerView in the image and video layouts and audios_recyclerView in the others.
     */
    public static SavedDocsBinding bind(View view) {
        Views v = new Views(view);
        return new SavedDocsBinding((ConstraintLayout) view, v.recyclerView, v.btnBack, v.btnDelete, v.btnRecover, v.checkBox, v.emptyAnimation, v.itemSelectionRecovery, v.progressBar, v.snackbarLayout, v.txtSelectedItems, 0);
    }

    /** The views of a saved-files layout, looked up in layout order; a missing one is reported by its id. */
    protected static final class Views {
        public final RecyclerView recyclerView;
        public final ImageView btnBack;
        public final ImageView btnDelete;
        public final ImageView btnRecover;
        public final CheckBox checkBox;
        public final LottieAnimationView emptyAnimation;
        public final ConstraintLayout itemSelectionRecovery;
        public final ConstraintLayout progressBar;
        public final CoordinatorLayout snackbarLayout;
        public final TextView txtSelectedItems;

        public Views(View view) {
            btnBack = find(view, R.id.btn_back);
            btnDelete = find(view, R.id.btn_delete);
            btnRecover = find(view, R.id.btn_recover);
            itemSelectionRecovery = find(view, R.id.item_selection_recovery);
            checkBox = find(view, R.id.checkbox_select_all);
            txtSelectedItems = find(view, R.id.txt_selected_items);
            recyclerView = view.findViewById(R.id.images_recyclerView) != null
                    ? find(view, R.id.images_recyclerView) : find(view, R.id.audios_recyclerView);
            emptyAnimation = find(view, R.id.empty_animation);
            progressBar = find(view, R.id.progress_bar);
            snackbarLayout = find(view, R.id.snackbar_layout);
        }

        private static <T extends View> T find(View view, int id) {
            T found = view.findViewById(id);
            if (found == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            return found;
        }
    }
}
