package app.scan

import solvatro.recoverdata.datarecoveryapp.MainActivity
import app.model.FileDataModel

/** Suspend coroutine for collect files task. */
suspend fun CollectFilesCoroutine(
    activity: MainActivity,
    paths: ArrayList<FileDataModel>,
    scanner: refs.BooleanHolder,
    scope: common.ViewerBinding
) {
    // The trailing 1 is passed through to the handler unchanged.
    val handler = ImageLoadActionHandler(scanner, scope, paths, 1)
    // Copying reports back through the handler, not through the return value.
    activity.copyRecoveredImages(activity, paths, handler as (Boolean) -> Unit)
}
