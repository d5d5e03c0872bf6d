package belnetix.tasks

import android.app.ProgressDialog
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment
import kotlinx.coroutines.withContext
import y9.o_2

class ShowProgressDialogJob(
    private val dialog: ProgressDialog,
    private val fragment: SavedDocsFragment
) {

    suspend fun run() {
        withContext(o_2.a) {
            ShowRecoverDialogJob(dialog, fragment).run()
        }
        if (fragment.activity != null) {
            fragment.deleteDocuments()
        }
        withContext(o_2.a) {
            ShowRecoveredSnackbarJob(fragment, dialog).run()
        }
    }
}
