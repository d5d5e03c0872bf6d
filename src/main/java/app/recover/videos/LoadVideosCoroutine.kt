package app.recover.videos

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block RecoverVideosFragment launches on IO: one full video scan of external storage
 * (ScanStorageRoutine). Java builds it with a trailing continuation argument, which is not used.
 */
class LoadVideosCoroutine(
    private val viewModel: RecoverVideosViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScanStorageRoutine(viewModel).run(scope)
    }
}
