package app.clean

import android.os.Environment
import android.os.StatFs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Scans the shared storage once per view model: junk files (paths and junkBytes), images
 * (imageBytes) and videos (videoBytes), then hands the figures to the size-update blocks on the
 * main thread. FormatGbCoroutine runs last; it sets scanDone, which tells the clean button that
 * the scan is done.
 */
suspend fun StorageViewModel.scanStorage() {
    synchronized(this) {
        if (scanStarted) return
        scanStarted = true
    }
    val root = Environment.getExternalStorageDirectory()
    scanJunkFiles(root)
    scanImageFiles(root)
    scanVideoFiles(root)
    var totalBytes = 0f
    var usedBytes = 0f
    try {
        val stat = StatFs(root.path)
        totalBytes = stat.totalBytes.toFloat()
        usedBytes = (stat.totalBytes - stat.availableBytes).toFloat()
    } catch (e: Exception) {
        // An unreadable volume leaves the storage circle at 0.
    }
    withContext(Dispatchers.Main) {
        if (totalBytes > 0) {
            ProgressPercentUpdate(this@scanStorage, usedBytes, totalBytes, null).invokeSuspend(Unit)
        }
        // Photos and videos are shown in kilobytes (the fragment converts them).
        imageSizeKb.setValue(sizeFormat.format(imageBytes / 1024))
        videoSizeKb.setValue(sizeFormat.format(videoBytes / 1024))
        DocKbSizeUpdate(this@scanStorage, junkBytes, null).invokeSuspend(Unit)
        ImageMbSizeUpdate(this@scanStorage, imageBytes, null).invokeSuspend(Unit)
        FormatGbCoroutine(this@scanStorage, totalBytes, null).invokeSuspend(Unit)
    }
}

/** A size in kilobytes (number or text) as gigabytes, e.g. "1572864" gives "1.5 GB". */
fun calculateFileSizeInGb(sizeKb: Any?): String {
    val kilobytes = sizeKb.toString().toFloatOrNull() ?: 0f
    val gigabytes = kilobytes / 1024 / 1024
    return java.text.DecimalFormat("#.##", java.text.DecimalFormatSymbols(java.util.Locale.ENGLISH)).format(gigabytes) + " GB"
}

/** After a junk file is deleted: asks the media scanner to drop it (MediaScanCoroutine). */
fun JunkFileDeleteCoroutine(fragment: AllFilesFragment, file: File) {
    MediaScanCoroutine(fragment, file, null).invokeSuspend(Unit)
}
