/*
 * Copies the images selected in the saved-images grid through the hosting MainActivity, behind a
 * non-cancelable progress dialog. The copy runs only when free storage reads above zero; otherwise
 * a toast reports that there is no space. The copied flag carries that outcome to the last
 * main-thread block, which always resets the selection and dismisses the dialog.
 */
package app.recovery.saved

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import android.widget.Toast
import storage.RecoverPaths as RecoveryConstants
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.material.snackbar.Snackbar

internal suspend fun CoroutineScope.recoverSelectedImages(progressDialog: ProgressDialog, fragment: SavedImagesFragment) {
    withContext(Dispatchers.Main) {
        progressDialog.apply {
            setMessage(fragment.getString(R.string.title_recovering_list))
            setCancelable(false)
        }.show()
    }
    var copied = false
    fragment.activity?.let {
        val mainActivity = it as MainActivity
        // Zero or less takes the toast branch.
        if (MainActivity.getAvailableStorageMb() > 0.0f) {
            val mediaFiles = fragment.imageAdapter.getSelectedImages()
            mainActivity.copyRecoveredFiles(mediaFiles) { }
            // Set once copyRecoveredFiles returns; its callback does nothing, so nothing else
            // marks success.
            copied = true
        } else {
            // Toasts need the main thread, so this switches away from the calling dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    it, fragment.getString(R.string.no_free_space_to_recover),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    // Selection is cleared and the dialog dismissed on the main thread, even when no activity was
    // attached or the copy was skipped; only a copy that ran is reported as recovered.
    withContext(Dispatchers.Main) {
        fragment.selectionMode = false
        fragment.imageAdapter.deselectAll()
        fragment.imageAdapter.notifyDataSetChanged()
        // Runs the cancel button's own click handling after the selection state above has already
        // been cleared.
        fragment.binding!!.cancelSelection.performClick()
        progressDialog.dismiss()
        if (!copied) return@withContext
        // The location goes on its own line, and the maxLines of three below leaves room for it.
        val snackBar = Snackbar.make(
            fragment.binding!!.snackbarContainer,
            "${fragment.getString(R.string.recovered_successfully)} \n${fragment.getString(R.string.location)} ${RecoveryConstants.location}",
            Snackbar.LENGTH_LONG
        )
        snackBar.setAction(R.string.ok) {}
        val snackBarView: View = snackBar.view
        val snackTextView: TextView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
        snackTextView.maxLines = 3
        snackBar.show()
    }
}
