/*
 * Walks storage directories recursively on a background coroutine and records as FileDataModel
 * entries the files whose image bounds BitmapFactory can read and that pass the format and size
 * filters. The public scanDirectory launches scanStorage on the IO dispatcher. scanStorage resets
 * the counters and calls the recursive scanDirectory, which hands each file passing the extension
 * filter to scanFile. The counters and the foundImages queue are shared across these calls. Each
 * listed entry posts a progress string to scanStatus, and every twentieth accepted image triggers
 * updateListCoroutine on the main thread.
 */
package recover.images.scan

import android.app.Application
import android.graphics.BitmapFactory
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.g0_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.coroutineContext

class RecoverImagesViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val imagesLiveData: g0_2<List<FileDataModel>> =
        g0_2<List<FileDataModel>>()
    /**
     * Holds accepted images in the order they are found; scanFile adds to it, and scanStorage
     * clears it before a scan and reads its size after both roots.
     */
    @JvmField
    val foundImages = ConcurrentLinkedQueue<FileDataModel>()
    /** The number of images found, posted once when a scan ends. */
    @JvmField
    val imagesFoundLiveData = g0_2<Int>()
    /**
     * Starts in the same "count text, count text" shape that scanDirectory posts per entry, so it
     * reads zero before the first file.
     */
    val scanStatus = MutableLiveData(
        "0 " + application.resources.getString(R.string.files_scanned) +
                ", 0 " + application.resources.getString(R.string.found_images)
    )
    @JvmField
    val isScanning = g0_2(true)

    /**
     * Counts directories as well as files, because it is bumped for every listed entry before the
     * directory check.
     */
    @JvmField
    var filesScanned = 0
    @JvmField
    var imagesFound = 0
    @JvmField
    var totalImages = 0

    internal suspend fun scanDirectory(
        directory: File,
        sizeLimitInBytes: Long,
        hasSizeLimit: Boolean,
        isPNG: Boolean, isJPG: Boolean, isGIF: Boolean,
        isBMP: Boolean, isTIFF: Boolean, isJPEG: Boolean,
        isSVG: Boolean, isRAW: Boolean
    ) {
        // listFiles gives null for an unreadable path or a non-directory, and such a directory is
        // skipped silently.
        val files = directory.listFiles() ?: return
        for (file in files) {
            // Throws if the scan's job was cancelled, so a cancelled scan stops before the next
            // entry.
            coroutineContext.ensureActive()
            filesScanned++
            val status = "$filesScanned " + getApplication<Application>()
                .resources.getString(R.string.files_scanned) + ", $imagesFound " +
                    getApplication<Application>()
                        .resources.getString(R.string.found_images)
            // postValue is usable from the IO thread; the found count shown does not yet include
            // this entry.
            scanStatus.postValue(status)

            if (file.isDirectory) {
                scanDirectory(file, sizeLimitInBytes, hasSizeLimit, isPNG, isJPG, isGIF, isBMP, isTIFF, isJPEG, isSVG, isRAW)
            } else if (when (file.extension.lowercase()) {
                    // A file named as one of the eight types is scanned only when that type is
                    // chosen; other files (no extension, webp, ...) have no option and are scanned.
                    "png" -> isPNG
                    "jpg" -> isJPG
                    "gif" -> isGIF
                    "bmp" -> isBMP
                    "tif", "tiff" -> isTIFF
                    "jpeg" -> isJPEG
                    "svg" -> isSVG
                    "raw", "dng", "cr2", "nef", "arw" -> isRAW
                    else -> true
                }
            ) {
                scanFile(file, sizeLimitInBytes, hasSizeLimit)
            }
        }
    }

    suspend fun scanFile(
        curF: File,
        sizeLimitInBytes: Long,
        hasSizeLimit: Boolean
    ) {
        val bmOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            inSampleSize = 4
        }

        if (!File(curF.absolutePath).exists()) return

        try {
            FileInputStream(curF).use { BitmapFactory.decodeStream(it, null, bmOptions) }
            // A width or height of -1 means the bounds could not be read, so the file is not
            // counted as an image.
            if (bmOptions.outWidth == -1 || bmOptions.outHeight == -1) return
            // Bounds are reported for the subsampled image, so scale them back up
            val width = bmOptions.outWidth * 4
            val height = bmOptions.outHeight * 4
            val lastModifiedMillis = curF.lastModified()

            val fileSizeInBytes = curF.length()
            // Files of 0 or 1 bytes are always dropped; a limit acts as a minimum, e.g. a limit of
            // 1000 keeps a 1000-byte file and drops a 999-byte one.
            if (fileSizeInBytes > 1 && (!hasSizeLimit || (hasSizeLimit && fileSizeInBytes >= sizeLimitInBytes))) {
                val temp =
                    FileDataModel(
                        curF.name,
                        curF.path,
                        fileSizeInBytes,
                        lastModifiedMillis,
                        width,
                        height
                    )

                foundImages.add(temp)
                imagesFound++
                if (imagesFound % 20 == 0) {
                    // Only every twentieth accepted image (20, 40, ...) triggers this main-thread
                    // refresh.
                    withContext(Dispatchers.Main) {
                        updateListCoroutine()
                    }
                }
            }
        } catch (e: Exception) {
            // A failure on one file is logged and that file skipped; the walk goes on.
            Log.e("RecoverImagesViewModel", "Error processing file: ${curF.path}", e)
        }
    }

    /**
     * Starts a scan of the storage (scanStorage) on the IO dispatcher in this view model's scope,
     * with the eight format flags and no size limit.
     */
    fun scanDirectory(
        sizeLimitInBytes: Long,
        isPNG: Boolean, isJPG: Boolean, isGIF: Boolean,
        isBMP: Boolean, isTIFF: Boolean, isJPEG: Boolean,
        isSVG: Boolean, isRAW: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            scanStorage(sizeLimitInBytes, false, isPNG, isJPG, isGIF, isBMP, isTIFF, isJPEG, isSVG, isRAW)
        }
    }

    /**
     * scanDirectory with the size limit on when one is given; the entry the saved state of a
     * suspended scan (ScanContinuation) calls.
     */
    suspend fun scanDirectory(
        directory: File?,
        sizeLimitInBytes: Long,
        isPNG: Boolean, isJPG: Boolean, isGIF: Boolean,
        isBMP: Boolean, isTIFF: Boolean, isJPEG: Boolean,
        isSVG: Boolean, isRAW: Boolean
    ) {
        if (directory != null) {
            // A limit of 0 or below turns the size filter off.
            scanDirectory(directory, sizeLimitInBytes, sizeLimitInBytes > 0, isPNG, isJPG, isGIF, isBMP, isTIFF, isJPEG, isSVG, isRAW)
        }
    }
}
