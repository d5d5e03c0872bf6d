package belnetix.tasks

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.FileDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/** State of the saved-documents screen: the files found in the documents recovery folder. */
class SavedDocsViewModel(application: Application) : AndroidViewModel(application) {
    // true while the folder is read (SavedDocsObserver kind 1 reads it as a Boolean)
    val loadingLiveData = MutableLiveData<Boolean>(true)

    // the files found (SavedDocsObserver kind 2 reads it as a list)
    val filesLiveData = MutableLiveData<ArrayList<FileDataModel>>()

    var isPaused = false
    var foundCount = 0
    val foundFiles = ArrayList<FileDataModel>()
    val loadedFiles = ArrayList<FileDataModel>()

    /** Reads the documents recovery folder on the IO dispatcher. */
    fun loadDocuments() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadRecoveredDocsJob(this@SavedDocsViewModel).run()
        }
    }

    /** Adds every file below dir, depth first. */
    fun collectFiles(dir: File) {
        val files = dir.listFiles() ?: return
        for (file in files) {
            if (file.isDirectory) {
                collectFiles(file)
            } else {
                foundFiles.add(FileDataModel(file.name, file.path, file.length(), file.lastModified(), 0, 0))
                foundCount++
            }
        }
    }
}
