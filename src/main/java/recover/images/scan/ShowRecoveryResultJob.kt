/*
 * Ends a recovery on the main thread by leaving selection mode, hiding the recovery bar and
 * dismissing the progress dialog. After a copy that ran, it shows a long snackbar naming
 * RecoveryPaths.path as the location.
 */
package recover.images.scan

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import app.valtalin.SnackbarCallback
import storage.RecoverPaths as RecoveryPaths
import com.google.android.material.snackbar.Snackbar
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment

suspend fun RecoverImagesFragment.showRecoveryResult(progressDialog: ProgressDialog, copied: Boolean) {
    // When the fragment is hidden or detached nothing runs, and that includes the dialog dismiss.
    if (isVisible && !isDetached) {
        selectionEnabled = false
        imageAdapter.deselectAll()
        imageAdapter.notifyDataSetChanged()
        binding!!.itemSelectionRecovery.visibility = View.GONE
        progressDialog.dismiss()
        // A skipped copy (no free space, no activity) is not reported as recovered.
        if (!copied) return
        val multiRecoverySnack = getString(R.string.recovered_successfully) + " \n" + getString(R.string.location) + " " + RecoveryPaths.path
        val snackB = Snackbar.make(binding!!.root, multiRecoverySnack, Snackbar.LENGTH_LONG)
        snackB.addCallback(SnackbarCallback(5))
        val textView = snackB.view.findViewById<TextView>(R.id.snackbar_text)
        // Three lines leave room for the message, the line break and the location path.
        textView.maxLines = 3
        snackB.show()
    }
}
