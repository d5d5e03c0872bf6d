package app.scan

import app.gallery.ImagePagerAdapter
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.MainActivity

/** Suspend coroutine for scan folder task. */
suspend fun ScanFolderCoroutine(
    activity: MainActivity,
    paths: ArrayList<String>,
    scanner: k9.m_2,
    scope: o4.l_2,
    filter: k9.n_2,
    results: ArrayList<FileDataModel>,
    adapter: ImagePagerAdapter,
    callback: Function2<*, *, *>,
    folder: FileDataModel,
    depth: Int,
    progress: k9.o_2
) {
    // All scan state is bundled into one handler, which receives the outcome of the delete call.
    val handler = ImageLoadResultHandler(scanner, scope, filter, results, adapter, callback, folder, depth, progress, paths)
    // The handler is passed in rather than awaited, so this function returns before the deletion
    // reports back.
    activity.deleteFiles(paths, handler)
}
