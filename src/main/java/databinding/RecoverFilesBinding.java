/*
 * Adds no views or fields of its own. It passes every constructor argument, kind included,
 * unchanged to RecoverAudiosBinding. The documents screen's views are therefore read under the
 * audio screen's names, for example its list as audiosRecyclerView.
 */
package databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.binding.RecoverAudiosBinding;

/** The documents recovery screen's views: its layout has the ids of the audio recovery screen. */
public final class RecoverFilesBinding extends RecoverAudiosBinding {
    /**
     * What kind selects is decided by RecoverAudiosBinding, not here.
     */
    public RecoverFilesBinding(ConstraintLayout root, FrameLayout adContainer, RecyclerView audiosRecyclerView, ImageView btnBack, ImageView btnRecover, CheckBox checkboxSelectAll, LottieAnimationView emptyAnimation, ConstraintLayout itemSelectionRecovery, ConstraintLayout progressBar, CoordinatorLayout snackbarLayout, TextView txtSelectedItems, int kind) {
        super(root, adContainer, audiosRecyclerView, btnBack, btnRecover, checkboxSelectAll, emptyAnimation, itemSelectionRecovery, progressBar, snackbarLayout, txtSelectedItems, kind);
    }
}
