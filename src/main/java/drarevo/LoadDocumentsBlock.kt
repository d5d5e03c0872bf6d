package drarevo

import app.drarevo.ScanStorageTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine body DrareVoFragment launches: scans storage for documents into the view model. */
class LoadDocumentsBlock(
    private val viewModel: DrareVoViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScanStorageTask(viewModel).run()
    }
}
