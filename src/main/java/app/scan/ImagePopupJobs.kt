package app.scan

import app.gallery.ImagePagerAdapter
import app.model.FileDataModel
import common.ViewerBinding
import functions.TwoArgFunction
import kotlinx.coroutines.CoroutineScope
import model.RecoveredImage
import refs.BooleanHolder
import refs.ImageHolder
import refs.IntHolder
import solvatro.recoverdata.datarecoveryapp.MainActivity
import kotlin.coroutines.Continuation

// The image pop-up's suspend functions as coroutine blocks, for the Java click handlers to launch.

/** Recovers the held image (launched by RecoverImageHandler on a click). */
class RecoverImageCoroutine(
    private val activity: MainActivity,
    private val paths: ArrayList<FileDataModel>,
    private val recovered: BooleanHolder,
    private val binding: ViewerBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        RecoverImageCoroutine(activity, paths, recovered, binding)
    }
}

/** Deletes the held image and then drops its page (launched by DeleteImageAction). */
class DeleteImageCoroutine(
    private val activity: MainActivity,
    private val paths: ArrayList<FileDataModel>,
    private val deleted: BooleanHolder,
    private val binding: ViewerBinding,
    private val currentPosition: IntHolder,
    private val recoveredImages: ArrayList<FileDataModel>,
    private val adapter: ImagePagerAdapter,
    private val callback: TwoArgFunction,
    private val image: RecoveredImage,
    private val position: Int,
    private val imageHolder: ImageHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        DeleteImageCoroutine(activity, paths, deleted, binding, currentPosition, recoveredImages, adapter, callback, image, position, imageHolder)
    }
}
