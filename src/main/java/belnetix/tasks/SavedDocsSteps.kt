/*
 * Main-thread steps of the saved-documents screen: the start and end of loading the folder, and the
 * progress dialog shown while the selected files are processed.
 */
package belnetix.tasks

import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment

/** Empties the results of an earlier load and shows loading. */
class StartDocsLoadJob(val viewModel: SavedDocsViewModel) {
    fun run() {
        viewModel.foundFiles.clear()
        viewModel.loadingLiveData.value = true
    }
}

/** Publishes the sorted files, then hides loading. */
class PublishDocsJob(val viewModel: SavedDocsViewModel) {
    fun run() {
        viewModel.filesLiveData.value = viewModel.loadedFiles
        viewModel.loadingLiveData.value = false
    }
}

/** Shows the non-cancellable progress dialog while the fragment is on screen. */
class ShowRecoverDialogJob(val dialog: ProgressDialog, val fragment: SavedDocsFragment) {
    fun run() {
        dialog.setCancelable(false)
        dialog.setMessage(fragment.getString(R.string.recover_in_process))
        if (fragment.isVisible && !fragment.isDetached) {
            dialog.show()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.white)))
    }
}
