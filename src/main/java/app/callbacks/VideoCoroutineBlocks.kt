package app.callbacks

import kotlinx.coroutines.CoroutineScope
import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment
import kotlin.coroutines.Continuation

/**
 * The block VideoPlayerRunnable launches: runs VideoStartCoroutine for the fragment and path. The
 * trailing continuation argument of the Java constructor call is not used.
 */
class VideoStartCoroutine(
    private val fragment: VideoPlayerFragment,
    private val videoPath: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VideoStartCoroutine(fragment, videoPath)
    }
}

/** Runs the VideoReloadCoroutine block (the fragment's reloadVideo) at once, on the caller's thread. */
fun VideoReloadCoroutine(videoPlayerFragment: VideoPlayerFragment, videoPath: String?) {
    VideoReloadCoroutine(videoPlayerFragment, videoPath, null).invoke(null, null)
}
