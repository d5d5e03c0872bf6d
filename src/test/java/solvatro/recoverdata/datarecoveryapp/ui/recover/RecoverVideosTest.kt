/*
 * Robolectric tests for the video recovery screen, opened from home's recover tab after storage
 * access is granted and fresh recovery folders are made. The setup writes two videos and one text
 * file under external storage. Each file holds its own relative path as bytes, so a copy can be
 * traced back to its source by content. Each test opens the screen through openScreen, which
 * checks the navigation destination and waits for the scan to end before videoList or the grid is
 * read. Tests then drive the grid through AppStart.videoCell and check copies in
 * RecoverPaths.VIDEO_RECOVER_DIRECTORY: a long press starts selection mode, and later taps add to
 * it.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover

import android.app.ProgressDialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment
import storage.RecoverPaths
import java.io.File

/** Recover videos, reached from home's recover tab with storage access granted. */
@RunWith(RobolectricTestRunner::class)
class RecoverVideosTest {
    private lateinit var a: File
    private lateinit var b: File

    @Before
    fun storageAndVideos() {
        AppStart.grantStorage()
        AppStart.freshRecoveryFolders()
        a = video("Movies/a.mp4", 2_000_000L)
        b = video("DCIM/b.3gp", 1_000_000L)
        // A non-video file written with modified 0, so its timestamp is left as written; the tests
        // expect it to stay out of the grid and out of the copies.
        video("Documents/notes.txt", 0L)
    }

    /**
     * Creates the parent folders and writes the relative path's bytes as content. It sets the
     * modification time only when modified is above zero, then returns the file for later path and
     * byte checks.
     */
    private fun video(path: String, modified: Long): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(path.toByteArray())
        if (modified > 0) file.setLastModified(modified)
        return file
    }

    /**
     * Goes from home to the screen through the recover-videos button and asserts the destination
     * is recoverVideosFragment. It then waits for isLoading to turn false, because the tests read
     * videoList right after the scan.
     */
    private fun openScreen(): Pair<MainActivity, RecoverVideosFragment> {
        val activity = AppStart.openFromHome(R.id.btn_recover_videos)
        assertEquals(R.id.recoverVideosFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as RecoverVideosFragment
        AppStart.waitFor("video scan") { !fragment.isLoading }
        return activity to fragment
    }

    @Test
    fun scanShowsTheVideosInTheGrid() {
        val (activity, fragment) = openScreen()
        @Suppress("UNCHECKED_CAST")
        val found = (fragment.videoList as List<app.model.FileDataModel>).map { it.filePath }
        assertEquals(listOf(a.path, b.path), found)
        // The adapter count must match the list, so the grid shows exactly the two scanned videos.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.images_recyclerView).adapter!!.itemCount)
    }

    @Test
    fun recoverCopiesTheSelectedVideos() {
        // Free space on the data partition; no recovery folder yet, as on a fresh install.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        // The long press on cell 0 starts selection mode with a. The plain tap on cell 1 then
        // selects b instead of opening the player.
        AppStart.videoCell(activity, 0).thumbnail.performLongClick()
        assertTrue(fragment.selectionMode)
        AppStart.videoCell(activity, 1).thumbnail.performClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // Each copy is named Recovered_ plus the source file name, so a.mp4 becomes
        // Recovered_a.mp4.
        val copyA = File(RecoverPaths.VIDEO_RECOVER_DIRECTORY, "Recovered_a.mp4")
        val copyB = File(RecoverPaths.VIDEO_RECOVER_DIRECTORY, "Recovered_b.3gp")
        // The copies finish after the click returns, so the test waits for both files and for
        // selection mode to end before comparing bytes.
        AppStart.waitFor("copies") { copyA.exists() && copyB.exists() && !fragment.selectionMode }
        assertArrayEquals(a.readBytes(), copyA.readBytes())
        assertArrayEquals(b.readBytes(), copyB.readBytes())
        // The text file was not selected, so no copy of it may appear.
        assertFalse(File(RecoverPaths.VIDEO_RECOVER_DIRECTORY, "Recovered_notes.txt").exists())
        val message = activity.getString(R.string.recovered_successfully)
        // The success snackbar text must begin with the recovered_successfully string; startsWith
        // allows more text after it.
        AppStart.waitFor("snackbar") { AppStart.shownTexts(activity.window.decorView).any { it.startsWith(message) } }
    }

    @Test
    fun videosOfOneNameFromTwoFoldersAreBothRecovered() {
        // Same free-space setup as the copy test: 512 of 1,024 blocks free and available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        // Two files both named clip.mp4 in different folders, with different contents (their own
        // paths) and later times than a and b.
        val clips = listOf(video("Movies/clip.mp4", 3_000_000L), video("DCIM/clip.mp4", 4_000_000L))
        val (activity, fragment) = openScreen()
        // Rows are found by filePath because four videos are now in the grid, and their positions
        // depend on the scan's order.
        val rows = clips.map { clip -> fragment.videoList.indexOfFirst { (it as app.model.FileDataModel).filePath == clip.path } }
        AppStart.videoCell(activity, rows[0]).thumbnail.performLongClick()
        AppStart.videoCell(activity, rows[1]).thumbnail.performClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // The second copy of a repeated name is expected to get a " (1)" suffix before the
        // extension.
        val copies = listOf("Recovered_clip.mp4", "Recovered_clip (1).mp4").map { File(RecoverPaths.VIDEO_RECOVER_DIRECTORY, it) }
        AppStart.waitFor("copies") { !fragment.selectionMode }
        // Compares the sets of contents of the copies that exist. It passes only when both
        // distinct clip contents were copied, whichever source got the suffix.
        assertEquals(clips.map { it.readText() }.toSet(), copies.filter { it.exists() }.map { it.readText() }.toSet())
    }

    @Test
    fun leavingTheScreenDuringTheCopyDismissesTheDialog() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, _) = openScreen()
        AppStart.videoCell(activity, 0).thumbnail.performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // Main-thread tasks one by one until the progress dialog shows, so the copy's report waits.
        val looper = shadowOf(Looper.getMainLooper())
        // Bounds the loop at 400 passes; if every pass sleeps 25 ms, that is about 10 seconds of
        // waiting.
        var tries = 0
        while ((ShadowDialog.getLatestDialog() as? ProgressDialog)?.isShowing != true && tries++ < 400) {
            // Sleeping while the looper is idle gives background work time to post its next task.
            // Otherwise only one task runs per pass, so the loop stops as soon as the dialog
            // shows.
            if (looper.isIdle) Thread.sleep(25) else looper.runOneTask()
        }
        val dialog = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(dialog.isShowing)
        // Back to home while the copy runs.
        activity.onBackPressedDispatcher.onBackPressed()
        // Runs the pending navigation transaction at once, so the destination check below sees
        // home without idling the looper further.
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.executePendingTransactions()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
        // The dialog must close although its screen is gone, and the copy of a must still complete
        // with identical bytes.
        AppStart.waitFor("dialog dismissed") { !dialog.isShowing }
        assertArrayEquals(a.readBytes(), File(RecoverPaths.VIDEO_RECOVER_DIRECTORY, "Recovered_a.mp4").readBytes())
    }

    @Test
    fun tappingTheLastVideoThenSelectAllUnselectsEverything() {
        val (activity, fragment) = openScreen()
        AppStart.videoCell(activity, 0).thumbnail.performLongClick()
        // Selecting both videos checks select-all by itself.
        AppStart.videoCell(activity, 1).thumbnail.performClick()
        val all = activity.findViewById<CheckBox>(R.id.checkbox_select_all)
        assertTrue(all.isChecked)
        // Clicking the checked box clears every selection, ends selection mode and hides the
        // selection bar.
        all.performClick()
        assertFalse(fragment.selectionMode)
        @Suppress("UNCHECKED_CAST")
        assertTrue((fragment.videoList as List<app.model.FileDataModel>).none { it.selected })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.item_selection_recovery).visibility)
    }

    @Test
    fun leavingThroughThePlayerLeavesNoBackHandlerBehind() {
        val (activity, _) = openScreen()
        // Outside selection mode, a tap opens the video player instead of selecting the video.
        AppStart.videoCell(activity, 0).thumbnail.performClick()
        AppStart.idle()
        assertEquals(R.id.videoPlayerFragment, AppStart.nav(activity).currentDestination?.id)
        activity.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.recoverVideosFragment, AppStart.nav(activity).currentDestination?.id)
        activity.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
        // Once home is reached, no enabled callback may remain on the back dispatcher, so the
        // screen must drop its handler even when it was left through the player.
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun recoverWithNoFreeSpaceCopiesNothingAndSaysNoSuccess() {
        // No free or available blocks on the data partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 0, 0)
        val (activity, fragment) = openScreen()
        AppStart.videoCell(activity, 0).thumbnail.performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // The checks themselves are in AppStart.assertNoSpaceRefusal, which receives the video
        // folder and a reader for selection mode.
        AppStart.assertNoSpaceRefusal(activity, RecoverPaths.VIDEO_RECOVER_DIRECTORY) { fragment.selectionMode }
    }
}
