/*
 * Scans external storage into the documents view model. It resets the counters, runs the start step on
 * Main, walks the storage root, sorts the results when there are at least two, copies them into
 * results, posts that list to documentsLiveData, and then runs the finish step on Main.
 */
package app.drarevo

import android.os.Environment
import drarevo.DrareVoViewModel
import app.comparators.FileComparator
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanStorageTask(val viewModel: DrareVoViewModel) {
    suspend fun run() {
        viewModel.filesScanned = 0
        viewModel.documentsFound = 0
        val storageDir =
            File(Environment.getExternalStorageDirectory().absolutePath.toString())
        withContext(Dispatchers.Main) { ScanStartedTask(viewModel).run() }
        viewModel.scan(storageDir)
        val foundFiles = viewModel.foundFiles
        try {
            if (foundFiles.size > 1) foundFiles.sortWith(
                FileComparator(7)
            )
        } catch (e: Exception) {
        }
        val results = viewModel.results
        results.clear()
        val scanJob = viewModel.scanJob
        if (scanJob != null) scanJob.cancel()
        for (file in foundFiles) {
            results.add(file)
            viewModel.documentsLiveData.postValue(results)
        }
        withContext(Dispatchers.Main) { ScanFinishedTask(viewModel).run() }
    }
}
