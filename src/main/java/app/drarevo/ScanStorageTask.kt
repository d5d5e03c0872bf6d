/*
 * Scans external storage into the documents view model. It resets the counters, runs the start step on
 * Main, walks the storage root, sorts the results when there are at least two, copies them into
 * results, passes that list to the adapter, and then runs the finish step on Main.
 */
package app.drarevo

import android.os.Environment
import drarevo.DrareVoViewModel
import c0.SortComparator
import y8.k_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanStorageTask(val task: DrareVoViewModel) {
    suspend fun run() {
        task.filesScanned = 0
        task.documentsFound = 0
        val storageDir =
            File(Environment.getExternalStorageDirectory().absolutePath.toString())
        withContext(Dispatchers.Main) { ScanStartedTask(task).run() }
        task.scan(storageDir)
        val foundFiles = task.foundFiles
        try {
            if (foundFiles.size > 1) k_2.x(
                foundFiles,
                SortComparator(7)
            )
        } catch (e: Exception) {
        }
        val results = task.results
        results.clear()
        val scanJob = task.scanJob
        if (scanJob != null) o4.o_2.w(scanJob)
        for (file in foundFiles) {
            results.add(file)
            task.documentsLiveData.f(results)
        }
        withContext(Dispatchers.Main) { ScanFinishedTask(task).run() }
    }
}
