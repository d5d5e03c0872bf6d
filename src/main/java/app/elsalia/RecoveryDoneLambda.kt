/*
 * Ends a recovery run on the audio fragment by clearing selection mode and the adapter's marks,
 * closing the progress dialog, hiding the recovery bar and showing a long snackbar with the
 * recovery location. Unlike RecoverySnackbarLambda, it always shows the snackbar and also hides
 * the bar. It touches views, so it must be called on the main thread.
 */
package app.elsalia

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import app.valtalin.SnackbarAction
import storage.RecoverPaths as RecoveryPaths
import com.google.android.material.snackbar.Snackbar
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment

internal class RecoveryDoneLambda(
    private val dialog: ProgressDialog,
    private val fragment: ElsaLiaFragment,
) {
    /** Leave selection mode, dismiss the dialog, hide the recovery bar and show the recovery location in a snackbar. */
    fun show() {
        fragment.selectionMode = false
        fragment.audioAdapter.deselectAll()
        fragment.audioAdapter.notifyDataSetChanged()
        // Clicks the toggle in code so that its listener runs after selectionMode is already
        // false; binding!! throws if the fragment's binding is null.
        fragment.binding!!.selectionToggle.performClick()
        dialog.dismiss()
        val uninspectable = fragment.binding!!.itemSelectionRecovery
        uninspectable.visibility = View.GONE
        val string =
            fragment.getString(R.string.recovered_successfully) + " \n" + fragment.getString(R.string.location) + " " + RecoveryPaths.path
        val make = Snackbar.make(
            fragment.binding!!.root, string, Snackbar.LENGTH_LONG
        )
        make.setAction(fragment.getString(R.string.ok), SnackbarAction(11))
        val view = make.view
        val textView = view.findViewById<TextView>(R.id.snackbar_text)
        // Allows three lines so that the message, which is split by the newline, plus a long path
        // can wrap.
        textView.maxLines = 3
        make.show()
    }
}
