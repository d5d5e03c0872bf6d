/*
 * Drops one image from the fragment's imageList, then runs imageAdapterRefreshCoroutine on the
 * main thread.
 */
package recover.images.scan

import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecoverImagesFragment.removeImageFromList(image: FileDataModel) {
    imageList.remove(image)
    withContext(Dispatchers.Main) {
        imageAdapterRefreshCoroutine()
    }
}
