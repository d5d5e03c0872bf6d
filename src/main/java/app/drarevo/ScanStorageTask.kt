/*
 * Scans external storage into the shared ScanState. It resets the counters, runs the start step on
 * Main, walks the storage root, sorts the results when there are at least two, copies them into
 * selectedFiles, passes that list to the adapter, and then runs the finish step on Main.
 */
package app.drarevo

import android.os.Environment
import c0.SortComparator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanStorageTask(val task: ScanState) {
    suspend fun run() {
        task.scannedDirs = 0
        task.scannedFiles = 0
        val storageDir =
            File(Environment.getExternalStorageDirectory().absolutePath.toString())
        withContext(Dispatchers.Main) { ScanStartedTask(task).run() }
        task.scan(storageDir)
        val foundFiles = task.foundFiles
        try {
            if (foundFiles.size > 1) foundFiles.sortWith(
                SortComparator(7)
            )
        } catch (e: Exception) {
        }
        val selectedFiles = task.selectedFiles
        selectedFiles.clear()
        val scanJob = task.scanJob
        if (scanJob != null) scanJob.cancel()
        for (file in foundFiles) {
            selectedFiles.add(file)
            task.adapter.f(selectedFiles)
        }
        withContext(Dispatchers.Main) { ScanFinishedTask(task).run() }
    }
}
