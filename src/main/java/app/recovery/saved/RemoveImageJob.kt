package app.recovery.saved

import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.removeImageJob(fragment: SavedImagesFragment, cacheModel: FileDataModel) {
    // The list the grid reads changes on the main thread, and the item is removed before the
    // adapter is told, so the redraw already reflects the shorter list.
    withContext(Dispatchers.Main) {
        fragment.images.remove(cacheModel)
        fragment.imageAdapter.notifyDataSetChanged()
    }
}
