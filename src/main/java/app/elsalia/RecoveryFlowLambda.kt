/*
 * Runs recovery as a suspend function that switches between dispatchers. Progress, the toast and
 * the final cleanup run on Main, while deleteSelectedFiles runs on whatever dispatcher called
 * invoke. The recovered flag carries the outcome into RecoverySnackbarLambda, which then decides
 * whether to show the snackbar.
 */
package app.elsalia

import android.app.ProgressDialog
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend flow: show progress, process the selected files if storage is available, then end it (with the recovery snackbar when they were processed). */
internal class RecoveryFlowLambda(
    private val dialog: ProgressDialog,
    private val fragment: ElsaLiaFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { ShowRecoverProgressDialog(dialog, fragment) }
        val activity = fragment.activity
        var recovered = false

        // A detached fragment has a null activity, so the work is skipped and recovered stays
        // false; the dialog is still dismissed.
        if (activity != null) {
            val mainActivity = activity as MainActivity
            val availableStorageMb = MainActivity.getAvailableStorageMb()
            // Zero or negative free space counts as full.
            if (availableStorageMb > 0.0f) {
                fragment.deleteSelectedFiles()
                recovered = true
            } else withContext(Dispatchers.Main) {
                ShowNoFreeSpaceToast(activity, fragment)
            }
        }
        withContext(Dispatchers.Main) { RecoverySnackbarLambda(dialog, fragment).show(recovered) }
    }
}
