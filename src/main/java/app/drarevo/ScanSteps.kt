/*
 * Main-thread steps of the documents screen: the start and end of a scan, and the progress dialog,
 * folder creation and low-storage toast of the copy task.
 */
package app.drarevo

import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import drarevo.DrareVoViewModel
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment
import java.io.File

/** Empties the results of an earlier scan and shows loading. */
class ScanStartedTask(val viewModel: DrareVoViewModel) {
    fun run() {
        viewModel.foundFiles.clear()
        viewModel.loadingLiveData.value = true
    }
}

/** Publishes the sorted results, then hides loading. */
class ScanFinishedTask(val viewModel: DrareVoViewModel) {
    fun run() {
        viewModel.documentsLiveData.value = viewModel.results
        viewModel.loadingLiveData.value = false
    }
}

/** Shows the non-cancellable "recovering" dialog while the fragment is on screen. */
class RecoveryProgressTask(val dialog: ProgressDialog, val fragment: DrareVoFragment) {
    fun run() {
        dialog.setCancelable(false)
        dialog.setMessage(fragment.getString(R.string.recover_in_process))
        if (fragment.isVisible && !fragment.isDetached) {
            dialog.show()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.white)))
    }
}

/** Creates the recovery folder with its missing parents. */
class CreateDirectoryTask(val directory: File) {
    fun run() {
        directory.mkdirs()
    }
}

/** Tells the user that there is no free space. */
class LowStorageTask(val activity: FragmentActivity, val fragment: DrareVoFragment) {
    fun run() {
        Toast.makeText(activity, fragment.getString(R.string.no_free_space), Toast.LENGTH_SHORT).show()
    }
}
