/*
 * Robolectric tests for the saved audios screen, ElsaLiaFragment, reached from home's saved tab;
 * they cover playback, selection, delete and recover. The setup makes ShadowMediaPlayer reject
 * calls made in a wrong state, and the teardown clears that setting. It also writes two
 * zero-filled files of 10 and 20 bytes into the audio recovery folder. Each test opens the screen
 * through openScreen and finds rows through row, which looks a file up by path in audioList, so
 * the tests do not depend on list order. Playback tests register media info per file, advance the
 * main looper by fixed times, and read fragment.mediaPlayer and audioAdapter.playingPosition,
 * where -1 marks no playing row.
 */
package solvatro.recoverdata.datarecoveryapp.ui.saved

import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.FileViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment
import storage.RecoverPaths
import java.io.File
import java.io.IOException
import java.time.Duration

/** Saved audios, reached from the home screen's saved tab. */
@RunWith(RobolectricTestRunner::class)
class SavedAudiosTest {
    private lateinit var first: File
    private lateinit var second: File

    @Before
    fun savedFiles() {
        // Players refuse calls in a wrong state as a device does (setDataSource while playing throws)
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE")
        AppStart.freshRecoveryFolders()
        RecoverPaths.AUDIO_RECOVER_DIRECTORY.mkdirs()
        // The files hold only zero bytes. Playback in these tests depends on the media info or
        // exception registered with ShadowMediaPlayer for each path, not on file content.
        first = File(RecoverPaths.AUDIO_RECOVER_DIRECTORY, "Recovered_a.mp3").apply { writeBytes(ByteArray(10)) }
        second = File(RecoverPaths.AUDIO_RECOVER_DIRECTORY, "Recovered_b.mp3").apply { writeBytes(ByteArray(20)) }
    }

    @org.junit.After
    fun silentPlayers() {
        // Clears the property so later test classes get ShadowMediaPlayer's default handling
        // again.
        System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior")
    }

    /**
     * Opens through the saved tab's audio button and checks the destination. It then waits for
     * loading to end, because audioList is read right after.
     */
    private fun openScreen(): Pair<MainActivity, ElsaLiaFragment> {
        val activity = AppStart.openFromHome(R.id.btn_saved_audios, savedTab = true)
        assertEquals(R.id.elsaLiaFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as ElsaLiaFragment
        AppStart.waitFor("saved audios") { !fragment.loading }
        return activity to fragment
    }

    /**
     * Finds the file's position in audioList and returns the bound view holder at that adapter
     * position; the cast fails if that row is not laid out.
     */
    private fun row(activity: MainActivity, fragment: ElsaLiaFragment, file: File): FileViewHolder {
        val position = fragment.audioList.indexOfFirst { it.filePath == file.path }
        return activity.findViewById<RecyclerView>(R.id.audios_recyclerView).findViewHolderForAdapterPosition(position) as FileViewHolder
    }

    @Test
    fun listsTheSavedAudiosAndTapPlaysThenStops() {
        // The first file gets a 5,000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val (activity, fragment) = openScreen()
        assertEquals(setOf(first.path, second.path), fragment.audioList.map { it.filePath }.toSet())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.audios_recyclerView).adapter!!.itemCount)
        // After loading, a dialog reports the number of saved files, formatted here as "2".
        val found = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(found.isShowing)
        assertEquals(activity.getString(R.string.saved_files, "2"), found.findViewById<TextView>(R.id.txt_files_scanned).text.toString())
        val position = fragment.audioList.indexOfFirst { it.filePath == first.path }
        row(activity, fragment, first).itemParent.performClick()
        // The test advances 150 ms of main-looper time before expecting playback to have started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        assertEquals(position, fragment.audioAdapter.playingPosition)
        // The second tap comes 1,150 ms after the first. Tapping the playing row stops it and
        // resets playingPosition to -1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        row(activity, fragment, first).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertFalse(fragment.mediaPlayer!!.isPlaying)
        assertEquals(-1, fragment.audioAdapter.playingPosition)
    }

    @Test
    fun tapOnAnotherRowSwitchesAndTheEndClearsThatRow() {
        // The first clip lasts 5,000 ms and the second 2,000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second.path), ShadowMediaPlayer.MediaInfo(2000, 0))
        val (activity, fragment) = openScreen()
        row(activity, fragment, first).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1150))
        // A tap on another row while one plays switches playback to that row.
        row(activity, fragment, second).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        assertEquals(fragment.audioList.indexOfFirst { it.filePath == second.path }, fragment.audioAdapter.playingPosition)
        // 2,500 ms is past the second clip's 2,000 ms, so the clip completes; completion must stop
        // the player and clear the playing row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        assertFalse(fragment.mediaPlayer!!.isPlaying)
        assertEquals(-1, fragment.audioAdapter.playingPosition)
    }

    @Test
    fun anUnreadableAudioIsNotStartedAndTheNextTapPlays() {
        // Setting the second file as data source throws IOException, while the first file gets
        // normal media info.
        ShadowMediaPlayer.addException(DataSource.toDataSource(second.path), IOException("unreadable"))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val (activity, fragment) = openScreen()
        row(activity, fragment, second).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1150))
        // The failed row must not start or be marked as playing, and the player must stay usable
        // for the next tap.
        assertFalse(fragment.mediaPlayer!!.isPlaying)
        assertEquals(-1, fragment.audioAdapter.playingPosition)
        row(activity, fragment, first).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        assertEquals(fragment.audioList.indexOfFirst { it.filePath == first.path }, fragment.audioAdapter.playingPosition)
    }

    @Test
    fun leavingTheScreenReleasesItsPlayer() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val (activity, fragment) = openScreen()
        // The player already exists before any tap, so this instance is captured to check its
        // state after leaving.
        val player = fragment.mediaPlayer!!
        row(activity, fragment, first).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(player.isPlaying)
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
        // END is the shadow state after release, so leaving the screen must release the player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        // Back right after a tap: the delayed start finds no player
        activity.findViewById<View>(R.id.btn_saved_audios).performClick()
        AppStart.idle()
        val again = AppStart.screen(activity) as ElsaLiaFragment
        AppStart.waitFor("saved audios again") { !again.loading }
        val next = again.mediaPlayer!!
        row(activity, again, first).itemParent.performClick()
        // Back comes right after the tap with no idling in between, so the scheduled start runs
        // only after the release; the new player must still end in END.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(next).state)
    }

    @Test
    fun selectAllByTouchSelectsEveryAudio() {
        val (activity, fragment) = openScreen()
        row(activity, fragment, first).itemParent.performLongClick()
        AppStart.idle()
        val box = activity.findViewById<CheckBox>(R.id.checkbox_select_all)
        // Raw DOWN and UP events at (5, 5), 50 ms apart, pass through the box's touch handling
        // rather than performClick.
        val time = SystemClock.uptimeMillis()
        box.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        box.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 5f, 5f, 0))
        AppStart.idle()
        assertTrue(box.isChecked)
        // Select-all covers both rows and keeps the selection bar shown.
        assertEquals(2, fragment.audioAdapter.getSelectedCount())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.item_selection_recovery).visibility)
    }

    @Test
    fun uncheckingSelectAllLeavesSelection() {
        val (activity, fragment) = openScreen()
        row(activity, fragment, first).itemParent.performLongClick()
        AppStart.idle()
        row(activity, fragment, second).itemParent.performClick()
        AppStart.idle()
        val box = activity.findViewById<CheckBox>(R.id.checkbox_select_all)
        // With both rows selected by hand, select-all is already checked.
        assertTrue(box.isChecked)
        box.performClick()
        AppStart.idle()
        // Unchecking clears the selection, ends selection mode, hides the bar and restores the
        // select_all label.
        assertEquals(0, fragment.audioAdapter.getSelectedCount())
        assertFalse(fragment.selectionMode)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.item_selection_recovery).visibility)
        assertEquals(activity.getString(R.string.select_all), box.text.toString())
    }

    @Test
    fun deleteRemovesTheSelectedFile() {
        val (activity, fragment) = openScreen()
        row(activity, fragment, first).itemParent.performLongClick()
        // No confirmation dialog is answered here; the test waits only for the list to shrink to
        // one entry.
        activity.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.waitFor("delete") { fragment.audioList.size == 1 }
        assertFalse(first.exists())
        assertTrue(second.exists())
        assertEquals(second.path, fragment.audioList[0].filePath)
    }

    @Test
    fun recoverWithNoFreeSpaceKeepsTheFileAndSaysNotRecovered() {
        // No free or available blocks on the data partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 0, 0)
        val (activity, fragment) = openScreen()
        row(activity, fragment, second).itemParent.performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // The refusal ends selection mode and shows a no_free_space toast. The saved file stays,
        // and no success snackbar appears.
        AppStart.waitFor("refusal") { !fragment.selectionMode }
        assertEquals(activity.getString(R.string.no_free_space), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(second.exists())
        val message = activity.getString(R.string.recovered_successfully)
        assertFalse(AppStart.shownTexts(activity.window.decorView).any { it.startsWith(message) })
    }

    @Test
    fun recoverOnSavedAudiosDeletesThemAndSaysRecovered() {
        // 512 of 1,024 blocks free and available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        row(activity, fragment, second).itemParent.performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // Here a successful recover removes the saved file itself. The test waits until second is
        // gone from disk and selection mode has ended; first stays as the only entry.
        AppStart.waitFor("recover") { !second.exists() && !fragment.selectionMode }
        assertTrue(first.exists())
        assertEquals(listOf(first.path), fragment.audioList.map { it.filePath })
        val message = activity.getString(R.string.recovered_successfully)
        AppStart.waitFor("snackbar") { AppStart.shownTexts(activity.window.decorView).any { it.startsWith(message) } }
    }
}
