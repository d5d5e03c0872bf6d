/*
 * Refills imageList from the recovery directory, creating the directory if it is absent. Earlier
 * scan results are cleared, loading is posted, and the directory is scanned. The results are
 * sorted newest first, then copied over before the main-thread finish step.
 */
package app.recovery.saved

import storage.RecoverPaths as RecoveryConstants
import java.io.File
import app.model.FileDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SavedImagesViewModel.loadSavedImages() {
    imageCount = 0
    val root: File = RecoveryConstants.IMAGE_RECOVER_DIRECTORY
    if (!root.exists()) {
        root.mkdirs()
    }
    scannedImages.clear()
    loadingState.postValue(true)
    scanDirectory(root)
    try {
        if (scannedImages.size > 1) {
            // Comparing o2 to o1 gives descending dates; an element that isn't a FileDataModel
            // throws here.
            scannedImages.sortWith(
                Comparator<Any?> { o1: Any?, o2: Any? ->
                    (o2 as FileDataModel).date.compareTo(
                        (o1 as FileDataModel).date
                    )
                })
        }
    } catch (e: Exception) {
        // a failed sort leaves the scan order as it is
    }
    imageList.clear()
    imageList.addAll(scannedImages)
    withContext(Dispatchers.Main) {
        FinishLoadCoroutine(this@loadSavedImages, null).o(Unit)
    }
}
