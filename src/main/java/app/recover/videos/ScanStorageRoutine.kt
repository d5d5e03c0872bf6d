/*
 * Runs one full video scan of external storage in a fixed order. It resets the counters and queue,
 * runs ScanRootRoutine on the main thread and walks the tree recursively. It then runs
 * LoadVideosRoutine and hands its result to SaveScannedRoutine on the main thread.
 */
package app.recover.videos

import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File

class ScanStorageRoutine(private val viewModel: RecoverVideosViewModel) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.filesScanned = 0
        viewModel.videosFound = 0
        viewModel.videoQueue.clear()
        val root = File(Environment.getExternalStorageDirectory().absolutePath)
        withContext(Dispatchers.Main) { ScanRootRoutine(viewModel) }
        viewModel.scanDirectory(root)
        // The async result is awaited at once, so loading starts only after the whole walk has
        // returned.
        val allVideos = scope.async { LoadVideosRoutine(viewModel) }.await()
        withContext(Dispatchers.Main) {
            SaveScannedRoutine(viewModel, allVideos)
        }
    }
}
