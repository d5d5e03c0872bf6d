/*
 * Deletes the images selected in the saved-images grid. A blocking progress dialog is shown on the
 * main thread, then the hosting MainActivity deletes the selected files. A final main-thread block
 * clears the selection, hides the selection bar, dismisses the dialog and shows a snackbar. The
 * dialog is up before the delete starts, and the final block runs even when the fragment has no
 * activity.
 */
package app.recovery.saved

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.android.material.snackbar.Snackbar

internal suspend fun CoroutineScope.deleteFlowJob(progressDialog: ProgressDialog, fragment: SavedImagesFragment) {
    withContext(Dispatchers.Main) {
        progressDialog.apply {
            setMessage(fragment.getString(R.string.deleting_images))
            isIndeterminate = true
            // Not cancelable, so the dialog stays up until it is dismissed below.
            setCancelable(false)
        }.show()
    }
    fragment.activity?.let {
        // Throws ClassCastException if the host activity isn't a MainActivity.
        val mainActivity = it as MainActivity
        mainActivity.deleteFiles(fragment.imageAdapter.getSelectedImages()) {
            SavedImagesResultHandler(fragment, 3).h(it)
        }
    }
    withContext(Dispatchers.Main) {
        fragment.selectionMode = false
        fragment.imageAdapter.deselectAll()
        fragment.imageAdapter.notifyDataSetChanged()
        fragment.binding!!.itemSelectionRecovery.visibility = View.GONE
        progressDialog.dismiss()
        val snackBar = Snackbar.make(
            fragment.binding!!.snackbarContainer,
            fragment.getString(R.string.deleted_successfully),
            Snackbar.LENGTH_LONG
        )
        snackBar.setAction(fragment.getString(R.string.ok)) { }
        val snackBarView: View = snackBar.view
        val snackTextView: TextView = snackBarView.findViewById<View>(R.id.snackbar_text) as TextView
        snackTextView.maxLines = 3
        snackBar.show()
    }
}
