/*
 * Prepares video playback for a player fragment on the main thread: it registers a prepared
 * listener, shows the progress bar and hands the parsed path to the video view. Any exception is
 * printed, and control passes to VideoReloadCoroutine with the same fragment and path.
 */
package app.callbacks

import android.net.Uri
import android.view.View
import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideoStartCoroutine(videoPlayerFragment: VideoPlayerFragment,publicVideoPath: String?) {
    try {
        withContext(Dispatchers.Main) {
            val videoView=videoPlayerFragment.binding!!.videoView
            // The listener is registered before the URI is set, so the preparation that
            // setVideoURI starts reports to it.
            videoView.setOnPreparedListener(
                VideoPreparedListener(
                    videoPlayerFragment,
                    videoView
                )
            )
            videoPlayerFragment.binding!!.progressBar?.visibility = View.VISIBLE
            videoView.setVideoURI(Uri.parse(publicVideoPath))
        }
    }catch(e:Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            VideoReloadCoroutine(
                videoPlayerFragment,
                publicVideoPath
            )
        }
    }
}
