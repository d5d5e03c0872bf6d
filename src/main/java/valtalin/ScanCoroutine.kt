package valtalin

import android.os.Environment
import app.comparators.FileComparator
import app.valtalin.PublishScanResults
import app.valtalin.RecoverViewModel
import app.valtalin.ResetScanState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The coroutine body RecoverAudiosFragment launches: clears the last results and shows loading,
 * walks external storage for audio files, then publishes them newest first and hides loading.
 */
class ScanCoroutine(
    private val viewModel: RecoverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { ResetScanState(viewModel, null).invokeSuspend(Unit) }
        if (viewModel.scanJob == null) {
            viewModel.scanJob = scope.coroutineContext[Job]
        }
        viewModel.scanDirectory(Environment.getExternalStorageDirectory())
        val results = ArrayList(viewModel.foundAudios)
        results.sortWith(FileComparator(7))
        viewModel.audioResults.clear()
        viewModel.audioResults.addAll(results)
        withContext(Dispatchers.Main) { PublishScanResults(viewModel, null).invokeSuspend(Unit) }
    }
}
