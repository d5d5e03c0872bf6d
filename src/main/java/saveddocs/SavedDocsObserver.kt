package saveddocs

import androidx.lifecycle.Observer
import belnetix.tasks.SavedDocsCallback
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment

/** Observes the saved-documents view model: kind 1 the loading flag, kind 2 the file list. */
class SavedDocsObserver(fragment: SavedDocsFragment, kind: Int) : Observer<Any?> {
    private val callback = SavedDocsCallback(kind, fragment)

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
