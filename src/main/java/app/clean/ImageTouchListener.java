package app.clean;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment;

/**
 * Touch listener of a list screen's select-all checkbox; kind picks the screen (7: saved images).
 * A touch marks the coming check change as the user's, so the checked-change handler selects or
 * clears every item; entering selection shows the selection bar. While the list loads the touch
 * (or while it is empty) the touch is consumed and the box does not change.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public final Fragment fragment;
    public final int kind;

    public ImageTouchListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SavedImagesFragment savedImagesFragment = (SavedImagesFragment) fragment;
        boolean blocked = savedImagesFragment.isLoading || savedImagesFragment.images.isEmpty();
        if (event.getAction() == MotionEvent.ACTION_DOWN && !blocked) {
            FragmentActivity activity = savedImagesFragment.getActivity();
            if (activity != null) {
                ((MainActivity) activity).logEvent("selectall_button_saved_img");
            }
            savedImagesFragment.allSelected = true;
            if (!savedImagesFragment.binding.checkboxSelectAll.isChecked()) {
                savedImagesFragment.selectionMode = true;
                savedImagesFragment.binding.itemSelectionRecovery.setVisibility(View.VISIBLE);
            }
        }
        return blocked;
    }
}
