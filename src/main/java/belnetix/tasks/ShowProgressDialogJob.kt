/*
 * Shows the recover dialog on the main thread, then calls deleteDocuments on the caller's
 * dispatcher only while the fragment has an activity. It then shows the result snackbar on the
 * main thread.
 */
package belnetix.tasks

import android.app.ProgressDialog
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ShowProgressDialogJob(
    private val dialog: ProgressDialog,
    private val fragment: SavedDocsFragment
) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            ShowRecoverDialogJob(dialog, fragment).run()
        }
        if (fragment.activity != null) {
            fragment.deleteDocuments()
        }
        withContext(Dispatchers.Main) {
            ShowRecoveredSnackbarJob(fragment, dialog).run()
        }
    }
}
