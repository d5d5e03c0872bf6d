package drarevo;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import ads.InterstitialAdManager;
import app.drarevo.DocsUpdateCallback;
import app.valtalin.SnackbarAction;
import kotlin.Unit;
import solvatro.recoverdata.datarecoveryapp.R;
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment;

/**
 * Recover button of the documents screen (FragmentClickAction kind 8): while scanning it asks to wait; with
 * documents selected it shows the interstitial and then copies them (DocsUpdateCallback kind 0);
 * otherwise it says that nothing is selected, or that no files were found.
 */
public final class RecoverDocsClick {
    private RecoverDocsClick() {
    }

    public static Unit run(DrareVoFragment fragment) {
        if (fragment.isLoading) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show();
        } else if (fragment.selectionMode && fragment.documentAdapter.countSelected() > 0) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                DocsUpdateCallback recover = new DocsUpdateCallback(fragment, 0);
                InterstitialAdManager.showAndLoadInterstitial(activity, it -> {
                    recover.invoke(it);
                    return Unit.INSTANCE;
                });
            }
        } else if (fragment.documents.size() > 0) {
            Snackbar snackbar = Snackbar.make(fragment.binding.root, fragment.getString(R.string.no_file_selected), Snackbar.LENGTH_LONG);
            snackbar.setAction(fragment.getString(R.string.ok), new SnackbarAction(8));
            snackbar.show();
        } else {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
