/*
 * Runs on a touch of the select-all check box before the box itself handles it. Only the down
 * event acts: it sets the chosen fragment's select-all flag and selection state. The return value
 * decides whether the check box sees the touch at all. Returning true swallows it; returning false
 * lets the box go on to toggle and report the change. Each branch logs an analytics event through
 * MainActivity before it checks anything.
 */
package touch;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment;

/**
 * Touch handler of a list screen's select-all check box, picked by kind (1 recover audios, 2 recover
 * documents, 4 recover videos, 6 saved documents, 8 saved videos). A touch arms the screen's select-all flag, so the check box's change handler
 * (CheckedChangeHandler) selects or clears every item when the tap toggles the box; when the box
 * is about to be checked, selection mode starts and the selection bar shows. While the list is
 * still loading, or empty, the touch is consumed and the box does not toggle.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Fragment fragment;
    public final int kind;

    public TouchListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN acts. Move and up events return false, so the check box keeps getting
        // the gesture and can complete its click.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Any kind other than 1, 2, 4 or 6 falls to the default branch and is cast to
        // CyroLiaFragment, so a fragment of any other type there throws ClassCastException.
        switch (kind) {
            case 1: {
                RecoverAudiosFragment audiosFragment = (RecoverAudiosFragment) fragment;
                // The event is logged before the busy and empty checks, so a tap that is swallowed
                // below is still logged.
                logEvent("selectall_button_recover_aud");
                if (audiosFragment.isBusy || audiosFragment.audioItems.isEmpty()) {
                    // Returning true consumes the down event, so the check box never gets the
                    // click and its checked state stays as it was.
                    return true;
                }
                audiosFragment.isAllSelected = true;
                // isChecked still reports the state before this tap toggles it. An unchecked box
                // is about to be checked, so selection mode and the selection bar start here. For
                // a checked box only the flag is set.
                if (!audiosFragment.binding.checkboxSelectAll.isChecked()) {
                    audiosFragment.isSelectionMode = true;
                    audiosFragment.binding.itemSelectionRecovery.setVisibility(View.VISIBLE);
                }
                // False passes the touch on, so the box toggles with the select-all flag already
                // set.
                return false;
            }
            case 2: {
                DrareVoFragment docsFragment = (DrareVoFragment) fragment;
                logEvent("selectall_button_recover_doc");
                if (docsFragment.isLoading || docsFragment.documents.isEmpty()) {
                    return true;
                }
                docsFragment.allSelected = true;
                if (!docsFragment.binding.checkboxSelectAll.isChecked()) {
                    docsFragment.selectionMode = true;
                    docsFragment.binding.itemSelectionRecovery.setVisibility(View.VISIBLE);
                }
                return false;
            }
            case 6: {
                SavedDocsFragment savedDocsFragment = (SavedDocsFragment) fragment;
                logEvent("selectall_button_saved_doc");
                if (savedDocsFragment.isLoading() || savedDocsFragment.getDocuments().isEmpty()) {
                    return true;
                }
                savedDocsFragment.allSelected = true;
                if (!savedDocsFragment.binding.checkboxSelectAll.isChecked()) {
                    savedDocsFragment.selectionMode = true;
                    savedDocsFragment.binding.itemSelectionRecovery.setVisibility(View.VISIBLE);
                }
                return false;
            }
            case 4: {
                RecoverVideosFragment videosFragment = (RecoverVideosFragment) fragment;
                logEvent("selectall_button_recover_vid");
                if (videosFragment.isLoading || videosFragment.videoList.isEmpty()) {
                    return true;
                }
                videosFragment.selectAllChecked = true;
                if (!videosFragment.binding.checkboxSelectAll.isChecked()) {
                    videosFragment.selectionMode = true;
                    videosFragment.binding.itemSelectionRecovery.setVisibility(View.VISIBLE);
                }
                return false;
            }
            default: {
                CyroLiaFragment cyroLiaFragment = (CyroLiaFragment) fragment;
                logEvent("selectall_button_saved_vid");
                // isLoading is true while the saved videos are still loading.
                if (cyroLiaFragment.isLoading || cyroLiaFragment.videos.isEmpty()) {
                    return true;
                }
                cyroLiaFragment.allSelected = true;
                if (!cyroLiaFragment.binding.checkboxSelectAll.isChecked()) {
                    cyroLiaFragment.selectionMode = true;
                    cyroLiaFragment.binding.itemSelectionRecovery.setVisibility(View.VISIBLE);
                }
                return false;
            }
        }
    }

    /**
     * Logging is skipped while the fragment has no activity; otherwise the activity is cast to
     * MainActivity.
     */
    private void logEvent(String event) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent(event);
        }
    }
}
