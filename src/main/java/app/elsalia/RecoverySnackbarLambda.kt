/*
 * Cleans up after RecoveryFlowLambda on the main thread. It always resets selection and closes the
 * dialog, but it shows the location snackbar only for a successful run. Unlike RecoveryDoneLambda,
 * it leaves the recovery bar's visibility untouched.
 */
package app.elsalia

import android.app.ProgressDialog
import android.widget.TextView
import app.valtalin.SnackbarAction
import storage.RecoverPaths as RecoveryPaths
import com.google.android.material.snackbar.Snackbar
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment

internal class RecoverySnackbarLambda(
    private val dialog: ProgressDialog,
    private val fragment: ElsaLiaFragment,
) {
    /** Leave selection mode, dismiss the dialog and, when [recovered], show the recovery location in a snackbar. */
    fun show(recovered: Boolean) {
        fragment.selectionMode = false
        fragment.audioAdapter.deselectAll()
        fragment.audioAdapter.notifyDataSetChanged()
        fragment.binding!!.selectionToggle.performClick()
        dialog.dismiss()
        // Returns only after the cleanup, so a failed or skipped run never leaves the dialog or
        // selection mode open.
        if (!recovered) return
        // The message is the success text, a newline, then the location label followed by the
        // path.
        val string =
            fragment.getString(R.string.recovered_successfully) + " \n" + fragment.getString(R.string.location) + " " + RecoveryPaths.path
        val make = Snackbar.make(
            fragment.binding!!.root, string, Snackbar.LENGTH_LONG
        )
        make.setAction(fragment.getString(R.string.ok), SnackbarAction(10))
        val view = make.view
        val textView = view.findViewById<TextView>(R.id.snackbar_text)
        textView.maxLines = 3
        make.show()
    }
}
