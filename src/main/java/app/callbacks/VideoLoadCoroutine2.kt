package app.callbacks

import android.net.Uri
import android.view.View
import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Attaches the prepared listener before setting the URI so the prepare callback is not missed.
 */
suspend fun VideoLoadCoroutine2(videoPlayerFragment: VideoPlayerFragment,publicVideoPath: String?) {
    try {
        withContext(Dispatchers.Main) {
            val videoView=videoPlayerFragment.binding!!.videoView
            videoView.setOnPreparedListener(
                VideoPreparedListener(
                    videoPlayerFragment,
                    videoView
                )
            )
            videoPlayerFragment.binding!!.progressBar?.visibility = View.VISIBLE
            // A null or malformed path reaches this parse as it is.
            videoView.setVideoURI(Uri.parse(publicVideoPath))
        }
    }catch(e:Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            VideoLoadCoroutine(
                videoPlayerFragment,
                publicVideoPath
            )
        }
    }
}

/**
 * The block VideoPlayerRunnable launches: runs VideoLoadCoroutine2 for the fragment and path. The
 * trailing continuation argument of the Java constructor call is not used.
 */
class VideoLoadCoroutine2(
    private val fragment: VideoPlayerFragment,
    private val videoPath: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VideoLoadCoroutine2(fragment, videoPath)
    }
}

/** Runs the VideoLoadCoroutine block (the fragment's loadVideo) at once, on the caller's thread. */
fun VideoLoadCoroutine(videoPlayerFragment: VideoPlayerFragment, videoPath: String?) {
    VideoLoadCoroutine(videoPlayerFragment, videoPath, null).invoke(null, null)
}
