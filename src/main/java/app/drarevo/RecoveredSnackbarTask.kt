/*
 * Resets the documents screen after a recovery and shows the result. It leaves selection mode,
 * clears the adapter's selection, hides the selection bar and dismisses the progress dialog, then,
 * when the copy ran, builds a message naming the recovery location with an OK action. It touches
 * views, so callers run it on the main dispatcher.
 */
package app.drarevo

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import app.valtalin.SnackbarAction
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment
import com.google.android.material.snackbar.Snackbar
import storage.RecoverPaths as RecoveryPaths

class RecoveredSnackbarTask(val dialog: ProgressDialog, val fragment: DrareVoFragment) {

    suspend fun run(copied: Boolean) {
        fragment.selectionMode = false
        fragment.documentAdapter.clearSelection()
        fragment.documentAdapter.d()
        // performClick runs the checkbox's own click handling, not just a change to its checked
        // state.
        fragment.binding.selectCheckBox.performClick()
        val itemSelectionRecovery = fragment.binding.itemSelectionRecovery
        itemSelectionRecovery.setVisibility(View.GONE)
        dialog.dismiss()
        // A skipped copy (no free space, no activity) is not reported as recovered.
        if (!copied) return
        val snackbar = Snackbar.make(
            fragment.binding.coordinatorLayout,
            fragment.getString(R.string.recovered_successfully) + " \n" + fragment.getString(
                R.string.location
            ) + " " + RecoveryPaths.RECOVERED_LOCATION,
            Snackbar.LENGTH_LONG
        )
        snackbar.setAction(fragment.getString(R.string.ok), SnackbarAction(3))
        val view = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView
        // The message has a line break before the location path, so the text can need a third
        // line.
        view.maxLines = 3
        snackbar.show()
    }
}
