package activity

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import ads.InterstitialAdManager
import app.valtalin.SnackbarAction
import belnetix.tasks.SavedDocsCallback
import com.google.android.material.snackbar.Snackbar
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment

/**
 * Delete button of the saved-documents screen: while loading it asks to wait; with files selected
 * it shows the interstitial and then deletes them (SavedDocsCallback kind 0); otherwise it says
 * that nothing is selected, or that there are no files.
 */
class DeleteClickHandler(val fragment: SavedDocsFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.isLoading) {
            Toast.makeText(fragment.context, fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show()
        } else if (fragment.selectionMode && fragment.documentAdapter.countSelected() > 0) {
            val activity: FragmentActivity = fragment.activity ?: return
            InterstitialAdManager.showAndLoadInterstitial(activity) { SavedDocsCallback(0, fragment).invoke(it) }
        } else if (fragment.documents.size > 0) {
            val snackbar = Snackbar.make(fragment.binding!!.root, fragment.getString(R.string.no_file_selected), Snackbar.LENGTH_LONG)
            snackbar.setAction(fragment.getString(R.string.ok), SnackbarAction(kind))
            snackbar.show()
        } else {
            Toast.makeText(fragment.context, fragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show()
        }
    }
}
