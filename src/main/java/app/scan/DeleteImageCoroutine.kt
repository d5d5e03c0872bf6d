/*
 * Packs the viewer binding, the position and deletion refs, the recovered list, the pager adapter
 * and the clicked position into one DeleteResultHandler. That handler becomes the Boolean
 * completion callback of MainActivity.deleteFiles.
 */
package app.scan

import app.gallery.ImagePagerAdapter
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.MainActivity

/** Deletes the selected image; the handler gets the outcome and drops its page. */
suspend fun DeleteImageCoroutine(
    activity: MainActivity,
    paths: ArrayList<FileDataModel>,
    deleted: refs.BooleanHolder,
    binding: common.ViewerBinding,
    currentPosition: refs.IntHolder,
    recoveredImages: ArrayList<FileDataModel>,
    adapter: ImagePagerAdapter,
    callback: functions.TwoArgFunction,
    image: model.RecoveredImage,
    position: Int,
    imageHolder: refs.ImageHolder
) {
    val handler = DeleteResultHandler(deleted, binding, currentPosition, recoveredImages, adapter, callback, image, position, imageHolder, paths)
    // The cast works only if DeleteResultHandler is itself a (Boolean) -> Unit; otherwise it
    // throws ClassCastException.
    activity.deleteFiles(paths, handler as (Boolean) -> Unit)
}
