/*
 * The single steps of the video scan and copy (ScanStorageRoutine, RecoverVideosViewModel,
 * CopyRecoveredVideos). The dialog, message and LiveData steps are called on the main thread;
 * CreateDirectoryRoutine and LoadVideosRoutine run on the caller's dispatcher.
 */
package app.recover.videos

import android.app.Activity
import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.R
import java.io.File

/** Shows the non-cancelable "recovering" dialog while the fragment is on screen. */
fun ShowDialogRoutine(dialog: ProgressDialog, fragment: Fragment) {
    dialog.setCancelable(false)
    dialog.setMessage(fragment.getString(R.string.recover_in_process))
    if (fragment.isVisible && !fragment.isDetached) {
        dialog.show()
    }
    dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(fragment.requireContext(), R.color.white)))
}

/** Creates the recovery folder with any missing parents. */
fun CreateDirectoryRoutine(directory: File) {
    directory.mkdirs()
}

/** Tells the user there is no free space left for the copy, through the kept activity. */
fun ShowMessageRoutine(activity: Activity, fragment: Fragment) {
    Toast.makeText(activity, activity.getString(R.string.no_free_space), Toast.LENGTH_SHORT).show()
}

/** Publishes the videos found so far, so the grid fills while the walk goes on. */
fun ReportProgressRoutine(viewModel: RecoverVideosViewModel) {
    viewModel.foundVideos.value = ArrayList(viewModel.videoQueue)
    viewModel.scannedCount.value = viewModel.videosFound
}

/** Marks the start of a scan: empties the published list and raises the loading flag. */
fun ScanRootRoutine(viewModel: RecoverVideosViewModel) {
    viewModel.foundVideos.value = ArrayList<FileDataModel>()
    viewModel.scannedCount.value = 0
    viewModel.scanning.value = true
}

/** Every video the walk queued, newest first. */
fun LoadVideosRoutine(viewModel: RecoverVideosViewModel): ArrayList<FileDataModel> {
    val videos = ArrayList(viewModel.videoQueue)
    videos.sortByDescending { it.date }
    return videos
}

/** Publishes the final list and count, then clears the loading flag. */
fun SaveScannedRoutine(viewModel: RecoverVideosViewModel, videos: ArrayList<FileDataModel>) {
    viewModel.foundVideos.value = videos
    viewModel.scannedCount.value = viewModel.videosFound
    viewModel.scanning.value = false
}
