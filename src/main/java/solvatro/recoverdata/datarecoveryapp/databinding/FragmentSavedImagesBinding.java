/*
 * Inflates fragment_saved_images and hands its child views to SavedDocsBinding, so the
 * saved-images screen uses the saved-documents binding type. The constructor passes every view
 * straight on to the superclass and adds a fixed trailing 0. inflate is the entry point that
 * builds those views from the inflated root.
 */
package solvatro.recoverdata.datarecoveryapp.databinding;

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

import app.ui.binding.SavedDocsBinding;
import solvatro.recoverdata.datarecoveryapp.R;

/** The saved-images screen's binding: SavedDocsBinding over the layout fragment_saved_images. */
public final class FragmentSavedImagesBinding extends SavedDocsBinding {
    public FragmentSavedImagesBinding(ConstraintLayout rootView, RecyclerView recyclerView, ImageView iconImage, ImageView thumbnail, ImageView badgeImage, CheckBox selectCheckBox, LottieAnimationView animationView, ConstraintLayout contentLayout, ConstraintLayout bottomLayout, CoordinatorLayout coordinatorLayout, TextView titleText) {
        super(rootView, recyclerView, iconImage, thumbnail, badgeImage, selectCheckBox, animationView, contentLayout, bottomLayout, coordinatorLayout, titleText, 0);
    }

    public static FragmentSavedImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The returned view is cast to ConstraintLayout below to serve as the binding's root, and
        // Views reads the child views from it.
        View view = inflater.inflate(R.layout.fragment_saved_images, parent, attachToParent);
        Views v = new Views(view);
        // The views go in by position, so this order must follow the constructor's parameter
        // order, which follows SavedDocsBinding's.
        return new FragmentSavedImagesBinding((ConstraintLayout) view, v.recyclerView, v.btnBack, v.btnDelete, v.btnRecover, v.checkBox, v.emptyAnimation, v.itemSelectionRecovery, v.progressBar, v.snackbarLayout, v.txtSelectedItems);
    }
}
