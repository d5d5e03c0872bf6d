/*
 * Runs one full image scan. It resets the view model's counters and found queue and clears the
 * list on the main thread. It then walks external storage, followed by the system root directory.
 * Afterwards it records totalImages, gets a list from sortFilesCoroutine and passes it to
 * setListCoroutine on the main thread.
 */
package recover.images.scan

import android.os.Environment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.io.File

suspend fun RecoverImagesViewModel.scanStorage(
    sizeLimitInBytes: Long, hasSizeLimit: Boolean,
    isPNG: Boolean, isJPG: Boolean, isGIF: Boolean,
    isBMP: Boolean, isTIFF: Boolean, isJPEG: Boolean,
    isSVG: Boolean, isRAW: Boolean
) {
    // Reset first so counts from an earlier scan do not carry into the new status text.
    filesScanned = 0
    imagesFound = 0
    foundImages.clear()

    val root = File(Environment.getExternalStorageDirectory().absolutePath.toString())
    val root1 = File(Environment.getRootDirectory().absolutePath.toString())
    withContext(Dispatchers.Main) {
        clearListCoroutine()
    }
    scanDirectory(root, sizeLimitInBytes, hasSizeLimit, isPNG, isJPG, isGIF, isBMP, isTIFF, isJPEG, isSVG, isRAW)
    scanDirectory(root1, sizeLimitInBytes, hasSizeLimit, isPNG, isJPG, isGIF, isBMP, isTIFF, isJPEG, isSVG, isRAW)

    totalImages = foundImages.size

    val list = coroutineScope {
        val sortJob = async {
            sortFilesCoroutine()
        }
        sortJob.await()
    }

    withContext(Dispatchers.Main) {
        setListCoroutine(list)
    }
}
