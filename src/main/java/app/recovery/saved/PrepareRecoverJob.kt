package app.recovery.saved

import v8.RecoverPaths as RecoveryConstants
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SavedImagesViewModel.prepareRecoverJob() {
    imageCount = 0
    val root: File = RecoveryConstants.IMAGE_RECOVER_DIRECTORY
    if (!root.exists()) {
        root.mkdirs()
    }
    scannedImages.clear()
    loadingState.value = true
    scanDirectory(root)
    try {
        // Newest files come first, by last-modified time in descending order.
        if (scannedImages.size > 1) {
            scannedImages.sortWith(
                Comparator<File> { o1: File?, o2: File? ->
                    o2!!.lastModified().compareTo(
                        o1!!.lastModified()
                    )
                })
        }
    } catch (e: Exception) {
        // a failed sort leaves the scan order as it is
    }
    // The scan goes into a separate list and is copied here, so the image list is only refilled
    // once the scan and sort are done.
    imageList.clear()
    imageList.addAll(scannedImages)
    withContext(Dispatchers.Main) {
        // Loading is set to true on the caller's dispatcher but cleared on the main thread.
        loadingState.value = false
    }
}
