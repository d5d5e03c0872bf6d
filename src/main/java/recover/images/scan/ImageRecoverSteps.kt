package recover.images.scan

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import app.model.FileDataModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment

// The steps of the image recovery, each one of the Java step classes of this package run at once
// on the caller's thread (the callers switch to Main first), and the recovery jobs as the
// coroutine blocks the Java handlers launch.

internal fun RecoverImagesFragment.progressDialogCoroutine(progressDialog: ProgressDialog) {
    ProgressDialogCoroutine(progressDialog, this, null).o(Unit)
}

internal fun RecoverImagesFragment.noSpaceToastCoroutine(activity: FragmentActivity) {
    NoSpaceToastCoroutine(activity, this, null).o(Unit)
}

internal fun RecoverImagesFragment.imageAdapterRefreshCoroutine() {
    ImageAdapterRefreshCoroutine(this, null).o(Unit)
}

/** recoverSelectedImages as the coroutine block the Java recover handler launches. */
class RecoverSelectedImagesJob(
    private val progressDialog: ProgressDialog,
    private val fragment: RecoverImagesFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.recoverSelectedImages(progressDialog)
    }
}

/** removeImageFromList as the coroutine block the pop-up's delete callback launches. */
class RemoveImageFromListJob(
    private val fragment: RecoverImagesFragment,
    private val image: FileDataModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.removeImageFromList(image)
    }
}
