/*
 * Drives VideoPlayerFragment under Robolectric after reaching it as a user does: from the
 * recover-videos list, or from the saved-videos list on home's second tab. Before each test,
 * storage access is granted and the recovery folders and FileProvider cache are reset through
 * AppStart. openPlayer then writes a 64-byte file, opens the list, taps the file's thumbnail and
 * advances the main looper until the VideoView has its URI. Playback is driven through
 * ShadowVideoView: its prepared and error listeners are called by hand, and its position and
 * duration are read or set directly.
 */
package solvatro.recoverdata.datarecoveryapp

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.media.MediaPlayer
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.VideoView
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import app.model.FileDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import solvatro.recoverdata.datarecoveryapp.ui.VideoPlayerFragment
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment
import storage.RecoveryFolders
import java.io.File
import java.time.Duration

/** The video player, opened with a video file from the recover-videos and saved-videos lists. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    /**
     * Nullable and kept across openPlayer calls, so a test that opens the player twice reuses one
     * activity and returns to home in it.
     */
    private var activity: MainActivity? = null
    private lateinit var video: File

    @Before
    fun storageAccess() {
        AppStart.grantStorage()
        AppStart.freshRecoveryFolders()
        AppStart.dropFileProviderCache()
    }

    /** Home, then the recover-videos tile (or the saved tab's saved-videos tile), then a tap on the video. */
    private fun openPlayer(fromSaved: Boolean = false): VideoPlayerFragment {
        val activity = this.activity ?: AppStart.launch().get().also { this.activity = it }
        // A saved video sits in the second recovery folder with the Recovered_ prefix; a
        // recoverable one sits under external storage, here in Movies.
        video = if (fromSaved) File(RecoveryFolders.secondFolder, "Recovered_clip.mp4")
        else File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4")
        video.parentFile!!.mkdirs()
        // 64 zero bytes, not a playable video. Playback is driven through the shadow's listeners
        // instead.
        video.writeBytes(ByteArray(64))
        AppStart.toHome(activity)
        AppStart.idle()
        val list: List<*> = if (fromSaved) {
            // Page 1 of the home pager is the saved tab that holds the saved-videos tile.
            activity.findViewById<ViewPager>(R.id.my_view_pager).currentItem = 1
            AppStart.idle()
            activity.findViewById<View>(R.id.btn_saved_videos).performClick()
            AppStart.idle()
            val saved = AppStart.screen(activity) as CyroLiaFragment
            // Waits until loading has ended and exactly the one file is listed.
            AppStart.waitFor("saved list") { !saved.isLoading && saved.videos.size == 1 }
            saved.videos
        } else {
            activity.findViewById<View>(R.id.btn_recover_videos).performClick()
            AppStart.idle()
            val recover = AppStart.screen(activity) as RecoverVideosFragment
            AppStart.waitFor("video scan") { !recover.isLoading }
            recover.videoList
        }
        // The file's row is found by its path, so its position in the list does not matter.
        val position = list.indexOfFirst { (it as FileDataModel).filePath == video.path }
        AppStart.videoCell(activity, position).thumbnail.performClick()
        AppStart.idle()
        assertEquals(R.id.videoPlayerFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as VideoPlayerFragment
        // The player starts one second after the screen opens, and hands the path over on IO.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // videoURIString stays null until the path has arrived from the IO hand-off.
        AppStart.waitFor("video URI") { shadowVideo(fragment).videoURIString != null }
        return fragment
    }

    private fun videoView(fragment: VideoPlayerFragment): VideoView = fragment.binding!!.videoView

    private fun shadowVideo(fragment: VideoPlayerFragment): ShadowVideoView = shadowOf(videoView(fragment))

    @Test
    fun playsTheFileFullScreen() {
        for (fromSaved in listOf(false, true)) {
            val fragment = openPlayer(fromSaved)
            // The URI is the plain path parsed, with no file scheme added.
            assertEquals(Uri.parse(video.path).toString(), shadowVideo(fragment).videoURIString)
            // While the player is open no orientation is requested;
            // backLeavesThePlayerAndRestoresPortrait checks that portrait returns on leaving.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity!!.requestedOrientation)
            assertEquals(View.VISIBLE, fragment.binding!!.progressBar.visibility)

            // Calling the prepared listener by hand stands in for the media being ready: playback
            // starts and the loading indicator hides.
            shadowVideo(fragment).onPreparedListener.onPrepared(MediaPlayer())
            assertEquals(true, fragment.isPlaying)
            assertEquals(ShadowVideoView.START, shadowVideo(fragment).currentVideoState)
            assertEquals(View.GONE, fragment.binding!!.progressBar.visibility)
        }
    }

    @Test
    fun controlsPauseSeekAndShowTheTime() {
        val fragment = openPlayer()
        shadowVideo(fragment).onPreparedListener.onPrepared(MediaPlayer())
        val binding = fragment.binding!!

        binding.btnPlay.performClick()
        assertEquals(false, fragment.isPlaying)
        assertEquals(ShadowVideoView.PAUSE, shadowVideo(fragment).currentVideoState)
        binding.btnPlay.performClick()
        assertEquals(true, fragment.isPlaying)

        binding.btnSeekForward.performClick()
        // Forward seeks 5000 ms from the start position 0.
        assertEquals(5000, videoView(fragment).currentPosition)

        // The seek bar follows the playing position and its labels show played and remaining time.
        shadowVideo(fragment).setDuration(65000)
        // 600 ms of looper time lets the player's update copy duration and position onto the seek
        // bar and its labels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(65000, binding.videoSeekBar.max)
        assertEquals(5000, binding.videoSeekBar.progress)
        assertEquals("00:05", binding.seekText.text.toString())
        // Remaining time is duration minus position: 65000 − 5000 = 60000 ms, shown as 01:00,
        // while the 5000 ms played shows as 00:05.
        assertEquals("01:00", binding.seekTextTotal.text.toString())

        binding.btnSeekBack.performClick()
        // Back moves 5000 ms, from 5000 to 0.
        assertEquals(0, videoView(fragment).currentPosition)

        // A tap on the video hides shown controls, and shows them again.
        binding.playPauseMenu.visibility = View.VISIBLE
        videoView(fragment).performClick()
        assertEquals(View.GONE, binding.playPauseMenu.visibility)
        videoView(fragment).performClick()
        assertEquals(View.VISIBLE, binding.playPauseMenu.visibility)
    }

    @Test
    fun aVideoThatFailsTwiceGoesToAnExternalPlayer() {
        val fragment = openPlayer()
        // Another app gets the file as this app's content URI (a file URI would throw on launch).
        val uri = FileProvider.getUriForFile(activity!!, activity!!.packageName + ".provider", video)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4")
        // Registers an app for this view intent so the launch can resolve.
        // withoutAnExternalPlayerAToastSaysSo registers none.
        shadowOf(activity!!.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "player.app"; name = "Player" }
        })

        // The first error loads the same file again.
        assertTrue(shadowVideo(fragment).onErrorListener.onError(MediaPlayer(), 1, 0))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        shadowVideo(fragment).onErrorListener.onError(MediaPlayer(), 1, 0)
        // The second error starts a view intent that carries the content URI and the video/mp4
        // type.
        val target = AppStart.viewerIntent(activity!!)
        assertEquals(uri, target.data)
        assertEquals("video/mp4", target.type)
    }

    @Test
    fun withoutAnExternalPlayerAToastSaysSo() {
        val fragment = openPlayer()
        // Called directly with no app registered for the intent, so the toast branch runs.
        fragment.openWithExternalPlayer(video.path)
        assertEquals(activity!!.getString(R.string.no_video_player_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backLeavesThePlayerAndRestoresPortrait() {
        openPlayer()
        activity!!.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertFalse(AppStart.nav(activity!!).currentDestination!!.id == R.id.videoPlayerFragment)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity!!.requestedOrientation)
    }
}
