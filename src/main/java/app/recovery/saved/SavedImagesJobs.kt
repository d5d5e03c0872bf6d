package app.recovery.saved

import android.app.ProgressDialog
import app.model.FileDataModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment

// The saved-images jobs as the coroutine blocks the Java handlers launch.

/** deleteFlowJob: the confirmed delete of the selected images. */
class DeleteFlowJob(
    private val progressDialog: ProgressDialog,
    private val fragment: SavedImagesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.deleteFlowJob(progressDialog, fragment)
    }
}

/** removeImageJob: drops one image deleted from the pop-up. */
class RemoveImageJob(
    private val fragment: SavedImagesFragment,
    private val image: FileDataModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.removeImageJob(fragment, image)
    }
}

/** recoverSelectedImages: copies the selected images again and reports where. */
class RecoverImagesCoroutine(
    private val progressDialog: ProgressDialog,
    private val fragment: SavedImagesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.recoverSelectedImages(progressDialog, fragment)
    }
}
