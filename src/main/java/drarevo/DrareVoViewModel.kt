package drarevo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.model.FileDataModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import java.io.File

/**
 * State of the documents recovery screen: the scan walks a folder tree and collects the files whose
 * names end with a document extension.
 */
class DrareVoViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField var loadJob: Job? = null
    @JvmField var scanJob: Job? = null
    @JvmField var isPaused = false

    // true while a scan runs (DocsUpdateCallback kind 1 reads it as a Boolean)
    @JvmField val loadingLiveData = MutableLiveData<Boolean>(true)

    // the documents found (DocsUpdateCallback kind 2 reads it as a list)
    @JvmField val documentsLiveData = MutableLiveData<ArrayList<FileDataModel>>()

    // every entry visited, folders included
    var filesScanned = 0

    // documents found
    var documentsFound = 0

    // the documents as the walk finds them, and the sorted copy that is published
    val foundFiles = ArrayList<FileDataModel>()
    val results = ArrayList<FileDataModel>()

    /** Depth-first walk; a folder that cannot be listed adds nothing. */
    fun scan(dir: File) {
        val files = dir.listFiles() ?: return
        for (file in files) {
            // stops the walk once the screen's scope is cancelled
            loadJob?.ensureActive()
            filesScanned++
            if (file.isDirectory) {
                scan(file)
            } else if (DOCUMENT_EXTENSIONS.any { file.name.lowercase().endsWith(it) }) {
                foundFiles.add(FileDataModel(file.name, file.path, file.length(), file.lastModified(), 0, 0))
                documentsFound++
            }
        }
    }

    companion object {
        val DOCUMENT_EXTENSIONS = listOf(".pdf", ".doc", ".docx", ".txt", ".rtf", ".odt", ".xls", ".xlsx", ".ppt", ".pptx")
    }
}
