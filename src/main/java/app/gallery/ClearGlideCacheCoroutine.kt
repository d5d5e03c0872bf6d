package app.gallery

import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Suspend coroutine for clear glide cache task. */
suspend fun ClearGlideCacheCoroutine(owner: ImageGridAdapter) {
    // This runs on the calling dispatcher, and only the follow-up step runs on the main thread.
    Glide.get(owner.context).clearDiskCache()
    withContext(Dispatchers.Main) { GlideCacheClearer(owner, null).invokeSuspend(Unit) }
}
