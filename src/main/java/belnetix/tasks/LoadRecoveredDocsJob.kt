/*
 * Loads the documents found in the recovery folder into the view model and pushes them to
 * observers. A start job runs on the main thread first. The folder is then scanned and sorted on
 * the caller's dispatcher, and a publish job runs on the main thread last.
 */
package belnetix.tasks

import app.comparators.FileComparator
import app.model.FileDataModel
import storage.RecoverPaths as RecoveryPaths
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File

class LoadRecoveredDocsJob(
    private val viewModel: SavedDocsViewModel
) {

    suspend fun run() {
        viewModel.foundCount = 0
        val directory: File = RecoveryPaths.DOCUMENT_RECOVER_DIRECTORY
        if (!directory.exists()) {
            directory.mkdirs()
        }
        withContext(Dispatchers.Main) {
            StartDocsLoadJob(viewModel).run()
        }
        // Fills viewModel.foundFiles, which is read on the next line.
        viewModel.collectFiles(directory)
        val files = viewModel.foundFiles
        // A failed sort is swallowed, so the files are then published in scan order.
        try {
            if (files.size > 1) {
                files.sortWith(FileComparator(11))
            }
        } catch (e: Exception) {
            // ignore
        }
        val loadedFiles = viewModel.loadedFiles
        loadedFiles.clear()
        for (item in files) {
            loadedFiles.add(item as FileDataModel)
            viewModel.filesLiveData.postValue(loadedFiles)
        }
        withContext(Dispatchers.Main) {
            PublishDocsJob(viewModel).run()
        }
    }
}
