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

// The pop-up twin's suspend functions as the coroutine blocks its Java handlers launch.

/** CollectFilesCoroutine: recovers the held image (ImageLoadActionHandler kind 0). */
class CollectFilesCoroutine(
    private val activity: MainActivity,
    private val paths: ArrayList<FileDataModel>,
    private val scanner: BooleanHolder,
    private val scope: ViewerBinding,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        CollectFilesCoroutine(activity, paths, scanner, scope)
    }
}

/** ScanFolderCoroutine: deletes the held image and then drops its page (ImageLoadAction). */
class ScanFolderCoroutine(
    private val activity: MainActivity,
    private val paths: ArrayList<FileDataModel>,
    private val scanner: BooleanHolder,
    private val scope: ViewerBinding,
    private val filter: IntHolder,
    private val results: ArrayList<FileDataModel>,
    private val adapter: ImagePagerAdapter,
    private val callback: TwoArgFunction,
    private val folder: RecoveredImage,
    private val depth: Int,
    private val progress: ImageHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        ScanFolderCoroutine(activity, paths, scanner, scope, filter, results, adapter, callback, folder, depth, progress)
    }
}
