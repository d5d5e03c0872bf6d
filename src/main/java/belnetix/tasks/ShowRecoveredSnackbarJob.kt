/*
 * Ends a recovery on the main thread. It leaves selection mode, hides the selection bar, dismisses
 * the progress dialog and shows a long snackbar naming the recovery location.
 */
package belnetix.tasks

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import app.valtalin.SnackbarAction
import com.google.android.material.snackbar.Snackbar
import storage.RecoverPaths as RecoveryPaths
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment

class ShowRecoveredSnackbarJob(
    private val fragment: SavedDocsFragment,
    private val dialog: ProgressDialog
) {

    fun run() {
        fragment.selectionMode = false
        fragment.documentAdapter.deselectAll()
        fragment.documentAdapter.notifyDataSetChanged()
        // The !! throws when the binding is null, so this must run while the fragment's view
        // exists.
        val binding = fragment.binding!!
        binding.itemSelectionRecovery.visibility = View.GONE
        dialog.dismiss()
        val message = fragment.getString(R.string.recovered_successfully) + " \n" +
                fragment.getString(R.string.location) + " " + RecoveryPaths.RECOVERY_LOCATION
        val snackbar = Snackbar.make(binding.anchorView, message, Snackbar.LENGTH_LONG)
        snackbar.setAction(fragment.getString(R.string.ok), SnackbarAction(13))
        val view = snackbar.view
        (view.findViewById<View>(R.id.snackbar_text) as TextView).maxLines = 3
        snackbar.show()
    }
}
