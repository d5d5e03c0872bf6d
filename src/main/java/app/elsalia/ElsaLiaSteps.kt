/*
 * Steps of the saved-audios flows, each running one of the screen's step blocks, and the coroutine
 * bodies that the Java side launches.
 */
package app.elsalia

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import app.comparators.FileComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext

fun ShowRecoverProgressDialog(dialog: ProgressDialog, fragment: ElsaLiaFragment) {
    ShowRecoverProgressDialog(dialog, fragment, null).invokeSuspend(Unit)
}

fun ShowNoFreeSpaceToast(activity: FragmentActivity, fragment: ElsaLiaFragment) {
    ShowNoFreeSpaceToast(activity, fragment, null).invokeSuspend(Unit)
}

/** The recover flow that ElsaLiaCallback starts after the interstitial. */
internal suspend fun progressDialogLambda(dialog: ProgressDialog, fragment: ElsaLiaFragment) {
    RecoveryFlowLambda(dialog, fragment).invoke(CoroutineScope(coroutineContext))
}

/** The recover flow as ElsaLiaActionListener launches it. */
internal class RecoverFilesTask(
    private val dialog: ProgressDialog,
    private val fragment: ElsaLiaFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RecoveryFlowLambda(dialog, fragment).invoke(scope)
    }
}

/**
 * Reads the audio recovery folder: clears the list and shows loading, collects every file, then
 * publishes them newest first and hides loading.
 */
internal class LoadElsaLiaJob(private val viewModel: ElsaLiaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { ClearFileListState(viewModel, null).invokeSuspend(Unit) }
        viewModel.foundCount = 0
        val directory = storage.RecoverPaths.AUDIO_RECOVER_DIRECTORY
        if (!directory.exists()) {
            directory.mkdirs()
        }
        viewModel.scanDirectory(directory)
        val files = ArrayList(viewModel.allItems)
        files.sortWith(FileComparator(6))
        viewModel.visibleItems.clear()
        viewModel.visibleItems.addAll(files)
        withContext(Dispatchers.Main) { PublishFileListState(viewModel, null).invokeSuspend(Unit) }
    }
}
