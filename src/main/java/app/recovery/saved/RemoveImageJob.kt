package app.recovery.saved

import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.removeImageJob(fragment: SavedImagesFragment, cacheModel: FileDataModel) {
    // The item is removed before the adapter is told, so the redraw already reflects the shorter
    // list.
    fragment.images.remove(cacheModel)
    // The list changes off the main thread, but the adapter may only be notified on the main
    // thread.
    withContext(Dispatchers.Main) {
        fragment.imageAdapter.notifyDataSetChanged()
    }
}
