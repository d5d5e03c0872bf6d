/*
 * Robolectric tests of the saved-videos screen. Each test starts from fresh recovery folders that
 * hold two small video files with set modification times, then opens the screen from home's saved
 * tab. openScreen waits until the screen has loaded both files, so every test begins from a list
 * of two, newest first. The tests drive the screen through its views, its dialogs and the main
 * looper. They cover the list order, deleting after a confirmation, recover changing nothing here,
 * and coming back from the player or from a paused or stopped state.
 */
package solvatro.recoverdata.datarecoveryapp.ui.saved

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.FileDataModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment
import storage.RecoveryFolders
import java.io.File
import java.time.Duration

/** Saved videos, reached from home's saved tab. */
@RunWith(RobolectricTestRunner::class)
class SavedVideosTest {
    private lateinit var older: File
    private lateinit var newer: File

    @Before
    fun savedVideos() {
        AppStart.grantStorage()
        AppStart.freshRecoveryFolders()
        RecoveryFolders.secondFolder.mkdirs()
        // Each file is written first and dated second, since writing would reset its modification
        // time. That leaves newer at 2,000,000 ms, ahead of older at 1,000,000 ms.
        older = File(RecoveryFolders.secondFolder, "Recovered_a.mp4").apply { writeBytes(ByteArray(5)); setLastModified(1_000_000L) }
        newer = File(RecoveryFolders.secondFolder, "Recovered_b.mkv").apply { writeBytes(ByteArray(5)); setLastModified(2_000_000L) }
    }

    /**
     * Besides checking the destination, this waits for the load to end with both files listed, so
     * no test sees a half-filled list.
     */
    private fun openScreen(): Pair<MainActivity, CyroLiaFragment> {
        val activity = AppStart.openFromHome(R.id.btn_saved_videos, savedTab = true)
        assertEquals(R.id.cyroLiaFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as CyroLiaFragment
        AppStart.waitFor("saved list") { !fragment.isLoading && fragment.videos.size == 2 }
        return activity to fragment
    }

    @Test
    fun listsTheSavedVideosNewestFirst() {
        val (activity, fragment) = openScreen()
        // Newest first puts newer (2,000,000 ms) before older (1,000,000 ms); the adapter count
        // confirms that both rows reach the view.
        assertEquals(listOf(newer.path, older.path), fragment.videos.map { (it as FileDataModel).filePath })
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.images_recyclerView).adapter!!.itemCount)
    }

    @Test
    fun deleteAsksThenDeletesTheSelectedVideo() {
        val (activity, fragment) = openScreen()
        // With nothing selected, delete only shows a message and opens no dialog.
        activity.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.idle()
        assertTrue(AppStart.shownTexts(activity.window.decorView).contains("No video selected!"))
        // The buttons ignore taps for a second after each one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        // Cell 0 holds newer, because of the newest-first order, so newer is the file expected to
        // go.
        AppStart.videoCell(activity, 0).thumbnail.performLongClick()
        assertTrue(fragment.selectionMode)
        activity.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.want_to_delete), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Deletion is complete only when the file is gone and selection mode has ended.
        AppStart.waitFor("delete") { !newer.exists() && !fragment.selectionMode }
        assertTrue(older.exists())
        assertEquals(listOf(older.path), fragment.videos.map { (it as FileDataModel).filePath })
        // It stays gone when the screen comes back from playing the other one.
        AppStart.idle()
        // The remaining video is played and the screen is returned to; the list must still hold
        // one item and not the two from before.
        AppStart.videoCell(activity, 0).thumbnail.performClick()
        AppStart.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(listOf(older.path), fragment.videos.map { (it as FileDataModel).filePath })
    }

    @Test
    fun recoverOnSavedVideosDoesNothing() {
        val (activity, fragment) = openScreen()
        AppStart.videoCell(activity, 0).thumbnail.performLongClick()
        // Recover with a video selected keeps the same destination, leaves both files in place and
        // keeps selection mode on.
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.idle()
        assertEquals(R.id.cyroLiaFragment, AppStart.nav(activity).currentDestination?.id)
        assertEquals(setOf("Recovered_a.mp4", "Recovered_b.mkv"), RecoveryFolders.secondFolder.list()!!.toSet())
        assertTrue(fragment.selectionMode)
    }

    @Test
    fun backAndDeleteStillWorkAfterPlayingAVideo() {
        // The screen's view is made again on the way back from the player, with the list held.
        val (activity, _) = openScreen()
        // Cell 1 is older, the second in newest-first order.
        AppStart.videoCell(activity, 1).thumbnail.performClick()
        AppStart.idle()
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.cyroLiaFragment, AppStart.nav(activity).currentDestination?.id)
        AppStart.videoCell(activity, 0).thumbnail.performLongClick()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.want_to_delete), shadowOf(dialog).message.toString())
        // Cancelling keeps the file; the wait of 1100 ms is longer than the one-second tap lock,
        // so the next tap counts.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The buttons ignore taps for a second after each one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        activity.findViewById<View>(R.id.btn_back).performClick()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
    }

    @Test
    fun afterPlayingAVideoNoBackCallbackOutlivesTheScreen() {
        val (activity, _) = openScreen()
        AppStart.videoCell(activity, 0).thumbnail.performClick()
        AppStart.idle()
        // The first press leaves the player and the second leaves the screen for home.
        repeat(2) {
            activity.onBackPressedDispatcher.onBackPressed()
            AppStart.idle()
        }
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
        // None is left to take a back press on home.
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun videosFoundWhileTheScreenIsPausedOrStoppedAreListed() {
        // The controller lets the test drive the activity's pause, stop, restart and resume
        // itself.
        val controller = AppStart.launch()
        val activity = controller.get()
        AppStart.toHome(activity)
        activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.my_view_pager).currentItem = 1
        // First round: the screen is only paused; second round: it is paused and then stopped.
        for (stopped in listOf(false, true)) {
            AppStart.idle()
            activity.findViewById<View>(R.id.btn_saved_videos).performClick()
            // Paused (a dialog over it) or stopped (the app left) as soon as it shows, before its load runs.
            repeat(1000) {
                if ((AppStart.screen(activity) as? CyroLiaFragment)?.isResumed != true) shadowOf(Looper.getMainLooper()).runOneTask()
            }
            val fragment = AppStart.screen(activity) as CyroLiaFragment
            controller.pause()
            if (stopped) controller.stop()
            // The load ends while the screen is not resumed; only afterwards is the screen brought
            // back.
            AppStart.waitFor("load end") { fragment.viewModel.loadingState.value == false }
            if (stopped) controller.restart()
            controller.resume()
            AppStart.idle()
            // The results of a load that ended while paused or stopped must still appear, with the
            // empty animation hidden.
            assertEquals(2, fragment.videos.size)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_animation).visibility)
            // Back returns to home, ready for the next round's click.
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
