package app.scan

import app.gallery.ImagePagerAdapter
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.MainActivity

/** Suspend coroutine for scan folder task. */
suspend fun ScanFolderCoroutine(
    activity: MainActivity,
    paths: ArrayList<FileDataModel>,
    scanner: refs.BooleanHolder,
    scope: common.ViewerBinding,
    filter: refs.IntHolder,
    results: ArrayList<FileDataModel>,
    adapter: ImagePagerAdapter,
    callback: functions.TwoArgFunction,
    folder: model.RecoveredImage,
    depth: Int,
    progress: refs.ImageHolder
) {
    // All scan state is bundled into one handler, which receives the outcome of the delete call.
    val handler = ImageLoadResultHandler(scanner, scope, filter, results, adapter, callback, folder, depth, progress, paths)
    // The handler is passed in rather than awaited, so this function returns before the deletion
    // reports back.
    activity.deleteFiles(paths, handler as (Boolean) -> Unit)
}
