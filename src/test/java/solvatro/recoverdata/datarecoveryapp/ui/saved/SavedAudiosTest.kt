package solvatro.recoverdata.datarecoveryapp.ui.saved

import android.os.Environment
import android.os.Looper
import android.view.View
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
import v8.RecoverPaths
import java.io.File
import java.time.Duration

/** Saved audios (jobs V9-V11), reached from the home screen's saved tab. */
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
        first = File(RecoverPaths.AUDIO_RECOVER_DIRECTORY, "Recovered_a.mp3").apply { writeBytes(ByteArray(10)) }
        second = File(RecoverPaths.AUDIO_RECOVER_DIRECTORY, "Recovered_b.mp3").apply { writeBytes(ByteArray(20)) }
    }

    @org.junit.After
    fun silentPlayers() {
        System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior")
    }

    private fun openScreen(): Pair<MainActivity, ElsaLiaFragment> {
        val activity = AppStart.openFromHome(R.id.btn_saved_audios, savedTab = true)
        assertEquals(R.id.elsaLiaFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as ElsaLiaFragment
        AppStart.waitFor("saved audios") { !fragment.loading }
        return activity to fragment
    }

    private fun row(activity: MainActivity, fragment: ElsaLiaFragment, file: File): FileViewHolder {
        val position = fragment.audioList.indexOfFirst { it.filePath == file.path }
        return activity.findViewById<RecyclerView>(R.id.audios_recyclerView).findViewHolderForAdapterPosition(position) as FileViewHolder
    }

    @Test
    fun listsTheSavedAudiosAndTapPlaysThenStops() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val (activity, fragment) = openScreen()
        assertEquals(setOf(first.path, second.path), fragment.audioList.map { it.filePath }.toSet())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.audios_recyclerView).adapter!!.itemCount)
        val found = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(found.isShowing)
        assertEquals(activity.getString(R.string.saved_files, "2"), found.findViewById<TextView>(R.id.txt_files_scanned).text.toString())
        val position = fragment.audioList.indexOfFirst { it.filePath == first.path }
        row(activity, fragment, first).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        assertEquals(position, fragment.audioAdapter.playingPosition)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        row(activity, fragment, first).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertFalse(fragment.mediaPlayer!!.isPlaying)
        assertEquals(-1, fragment.audioAdapter.playingPosition)
    }

    @Test
    fun deleteRemovesTheSelectedFile() {
        val (activity, fragment) = openScreen()
        row(activity, fragment, first).itemParent.performLongClick()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.waitFor("delete") { fragment.audioList.size == 1 }
        assertFalse(first.exists())
        assertTrue(second.exists())
        assertEquals(second.path, fragment.audioList[0].filePath)
    }

    @Test
    fun recoverWithNoFreeSpaceKeepsTheFileAndSaysNotRecovered() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 0, 0)
        val (activity, fragment) = openScreen()
        row(activity, fragment, second).itemParent.performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.waitFor("refusal") { !fragment.selectionMode }
        assertEquals(activity.getString(R.string.no_free_space), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(second.exists())
        val message = activity.getString(R.string.recovered_successfully)
        assertFalse(AppStart.shownTexts(activity.window.decorView).any { it.startsWith(message) })
    }

    @Test
    fun recoverOnSavedAudiosDeletesThemAndSaysRecovered() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        row(activity, fragment, second).itemParent.performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.waitFor("recover") { !second.exists() && !fragment.selectionMode }
        assertTrue(first.exists())
        assertEquals(listOf(first.path), fragment.audioList.map { it.filePath })
        val message = activity.getString(R.string.recovered_successfully)
        AppStart.waitFor("snackbar") { AppStart.shownTexts(activity.window.decorView).any { it.startsWith(message) } }
    }
}
