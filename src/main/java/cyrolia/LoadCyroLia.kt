package cyrolia

import app.model.FileDataModel
import storage.RecoverPaths as RecoveryPaths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the saved (recovered) videos for the saved-videos screen; called on IO. Resets the list
 * and raises the loading flag (ClearVideosCoroutine), walks the recovered-videos folder, then
 * publishes the files newest first and clears the flag (FinishLoadCoroutine).
 */
suspend fun CyroLiaViewModel.loadCyroLia() {
    val viewModel = this
    // The step blocks run their body at once when invoked without a scope.
    withContext(Dispatchers.Main) { ClearVideosCoroutine(viewModel, null).invoke(null, null) }
    viewModel.scannedCount = 0
    viewModel.scanDirectory(RecoveryPaths.VIDEO_RECOVER_DIRECTORY)
    val found = ArrayList<FileDataModel>()
    for (item in viewModel.videoList) {
        found.add(item as FileDataModel)
    }
    found.sortByDescending { it.date }
    viewModel.scannedVideos.clear()
    viewModel.scannedVideos.addAll(found)
    withContext(Dispatchers.Main) { FinishLoadCoroutine(viewModel, null).invoke(null, null) }
}
