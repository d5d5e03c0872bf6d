package app.scan

import solvatro.recoverdata.datarecoveryapp.MainActivity
import app.model.FileDataModel

/** Copies the selected image to the recovery folder; the handler gets the outcome. */
suspend fun RecoverImageCoroutine(
    activity: MainActivity,
    paths: ArrayList<FileDataModel>,
    recovered: refs.BooleanHolder,
    binding: common.ViewerBinding
) {
    // The trailing 1 is passed through to the handler unchanged.
    val handler = RecoverImageHandler(recovered, binding, paths, 1)
    // Copying reports back through the handler, not through the return value.
    activity.copyRecoveredImages(activity, paths, handler as (Boolean) -> Unit)
}
