/*
 * Holds the progress state of a video scan and walks directories to fill it. scanDirectory
 * recurses depth first. It counts every entry, adds each video as a FileDataModel to a concurrent
 * queue and writes a status line into LiveData. ScanStorageRoutine resets the counters and queue
 * before each walk.
 */
package app.recover.videos

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

class RecoverVideosViewModel(application: Application) : AndroidViewModel(application) {

    var filesScanned = 0
    var videosFound = 0

    val videoQueue = ConcurrentLinkedQueue<FileDataModel>()

    val scannedCount = MutableLiveData(0)
    val statusText = MutableLiveData("0 " + application.resources.getString(R.string.files_scanned) + ", 0 " + application.resources.getString(R.string.found_videos))
    val scanning = MutableLiveData(true)
    val foundVideos = MutableLiveData<Any>()

    /** The found-videos list and the loading flag, under the names the fragment observes. */
    @JvmField val itemsLiveData: LiveData<Any> = foundVideos
    @JvmField val scanningLiveData: LiveData<Boolean> = scanning

    /** Set by the fragment while its screen is paused. */
    @JvmField var isPaused = false

    /**
     * Suppresses only the status and progress updates. The walk itself stops only through
     * coroutine cancellation.
     */
    val cancelled get() = isPaused

    suspend fun scanDirectory(directory: File) {
        // listFiles returns null for an unreadable path or a non-directory, and that branch then
        // ends without error.
        val files = directory.listFiles() ?: return
        for (file in files) {
            // Throws CancellationException once the job is cancelled, so the walk stops between
            // entries rather than at the end.
            currentCoroutineContext().ensureActive()
            // Directories are counted as well as files, and the count goes up before any recursion
            // into them.
            filesScanned++

            if (!cancelled) {
                statusText.postValue("$filesScanned " + getApplication<Application>().resources.getString(
                    R.string.files_scanned
                ) + ", $videosFound " +
                        getApplication<Application>().resources.getString(R.string.found_videos))
            }

            // The suffix test is case-sensitive: clip.mp4 is queued, but CLIP.MP4 is counted as
            // scanned and skipped.
            if (file.isDirectory) {
                scanDirectory(file)
            } else if (file.name.endsWith(".mp4") || file.name.endsWith(".3gp") || file.name.endsWith(
                    ".mkv"
                ) || file.name.endsWith(".ts")
            ) {
                val videoDate = file.lastModified()

                val model = FileDataModel(
                    file.name,
                    file.path,
                    file.length(),
                    videoDate,
                    0,
                    0
                )

                videoQueue.add(model)

                // The count goes up before the check below, so progress fires at the 20th, 40th
                // and later videos and never at zero.
                videosFound++
                // Report progress to the UI after every 20 videos found
                if (!cancelled && videosFound % 20 == 0) {
                    withContext(Dispatchers.Main) { ReportProgressRoutine(this@RecoverVideosViewModel) }
                }
            }
        }
    }
}
