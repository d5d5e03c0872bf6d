package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.gallery.AudioAdapter;
import app.model.FileDataModel;
import solvatro.recoverdata.datarecoveryapp.MainActivity;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment;
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment;

/**
 * Touch on a list screen's select-all checkbox (kind 1 recover audios, 2 recover documents, 6 saved
 * documents). On the first touch it selects every file, or clears the selection when all are
 * selected, and updates the checkbox (text and check), the counter and the selection bar. The whole
 * gesture is consumed, so the checkbox does not toggle itself back; while the screen is still
 * loading the touch does nothing.
 */
public class TouchListener implements View.OnTouchListener {
    public final Fragment fragment;
    public final int kind;

    public TouchListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1: {
                RecoverAudiosFragment f = (RecoverAudiosFragment) fragment;
                if (f.isBusy) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    f.isAllSelected = toggleAll("selectall_button_recover_audios", f.audioItems, f.audioAdapter, f.isAllSelected,
                            f.binding.checkboxSelectAll, f.binding.txtSelectedItems, f.binding.itemSelectionRecovery, false);
                    f.isSelectionMode = f.isAllSelected;
                }
                return true;
            }
            case 2: {
                DrareVoFragment f = (DrareVoFragment) fragment;
                if (f.isLoading) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    f.allSelected = toggleAll("selectall_button_recover_docs", f.documents, f.documentAdapter, f.allSelected,
                            f.binding.checkboxSelectAll, f.binding.txtSelectedItems, f.binding.itemSelectionRecovery, true);
                    f.selectionMode = f.allSelected;
                }
                return true;
            }
            case 6: {
                SavedDocsFragment f = (SavedDocsFragment) fragment;
                if (f.isLoading()) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    f.allSelected = toggleAll("selectall_button_saved_docs", f.getDocuments(), f.documentAdapter, f.allSelected,
                            f.binding.checkboxSelectAll, f.binding.txtSelectedItems, f.binding.itemSelectionRecovery, true);
                    f.selectionMode = f.allSelected;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Selects every file, or clears the selection when allSelected, and returns the new
     * allSelected. countInBrackets: the counter reads "(N)" instead of the files_selected text.
     */
    public final boolean toggleAll(String event, List<?> items, AudioAdapter adapter, boolean allSelected,
                                   CheckBox checkBox, TextView counter, View selectionBar, boolean countInBrackets) {
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent(event);
        }
        boolean selectAll = !allSelected;
        for (Object item : items) {
            ((FileDataModel) item).selected = selectAll;
        }
        int count = adapter.countSelected();
        counter.setText(countInBrackets ? "(" + count + ")" : fragment.getString(R.string.files_selected, String.valueOf(count)));
        checkBox.setText(fragment.getString(selectAll ? R.string.unselect_all : R.string.select_all));
        checkBox.setChecked(selectAll);
        selectionBar.setVisibility(selectAll ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
        return selectAll;
    }
}
