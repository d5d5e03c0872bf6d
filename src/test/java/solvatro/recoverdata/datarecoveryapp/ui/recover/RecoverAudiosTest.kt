/*
 * Checks the recover-audios screen end to end: a scan of files written under Music, the list and
 * the found-count dialog, playback in a player dialog, release of every MediaPlayer, selection by
 * long press, and copying selected files into the audio recovery folder. Setup grants storage,
 * empties the recovery folders, and writes two audio files plus two that must not be found.
 * openScreen then taps home's tile and waits until the fragment stops being busy. Playback tests
 * register media info with ShadowMediaPlayer before opening, and recovery tests register free
 * space on the data partition.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover

import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.FileViewHolder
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment
import storage.RecoverPaths
import java.io.File
import java.time.Duration

/** Recover audios, reached from the home screen's recover tab. */
@RunWith(RobolectricTestRunner::class)
class RecoverAudiosTest {
    private lateinit var song: File
    private lateinit var voice: File

    @Before
    fun storage() {
        AppStart.grantStorage()
        AppStart.freshRecoveryFolders()
        val music = File(Environment.getExternalStorageDirectory(), "Music/Album")
        music.mkdirs()
        // The song is 3 MiB of 7s, so its size shows in megabytes. The voice clip is 100 bytes and
        // sits one folder up, so both Music and its subfolder must be scanned.
        song = File(music, "song.mp3").apply { writeBytes(ByteArray(3 * 1024 * 1024) { 7 }) }
        voice = File(music.parentFile, "voice.wav").apply { writeBytes(ByteArray(100) { 3 }) }
        // Neither counts: one has a non-audio suffix, the other an upper-case one that the suffix
        // match does not accept.
        File(music, "cover.jpg").writeText("not audio")
        File(music, "LOUD.MP3").writeText("upper-case suffix")
    }

    private fun openScreen(): Pair<MainActivity, RecoverAudiosFragment> {
        val activity = AppStart.openFromHome(R.id.btn_recover_audios)
        assertEquals(R.id.recoverAudiosFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as RecoverAudiosFragment
        // The scan runs in the background; rows and counts are read only once isBusy is false.
        AppStart.waitFor("audio scan") { !fragment.isBusy }
        return activity to fragment
    }

    /**
     * Returns the bound row at an adapter position; if that row is not laid out the lookup gives
     * null and the cast fails.
     */
    private fun row(activity: MainActivity, position: Int): FileViewHolder =
        activity.findViewById<RecyclerView>(R.id.audios_recyclerView).findViewHolderForAdapterPosition(position) as FileViewHolder

    @Test
    fun scanListsTheAudioFilesWithTheirSize() {
        val (activity, fragment) = openScreen()
        // The scan order is not fixed, so paths are compared as a set.
        assertEquals(setOf(song.path, voice.path), fragment.audioItems.map { (it as app.model.FileDataModel).filePath }.toSet())
        val found = ShadowDialog.getLatestDialog()
        assertTrue(found.isShowing)
        assertEquals("2 " + activity.getString(R.string.recoverable_files_found),
            found.findViewById<TextView>(R.id.txt_files_recoverable).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.audios_recyclerView)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(2, list.adapter!!.itemCount)
        val songRow = row(activity, fragment.audioItems.indexOfFirst { (it as app.model.FileDataModel).filePath == song.path })
        // The size text is filled after binding; 3 MiB should read with a 3 and an MB unit.
        AppStart.waitFor("size text") { songRow.sizeText.text.contains("3") }
        assertEquals("song.mp3", songRow.nameText.text.toString())
        assertTrue(songRow.sizeText.text.toString(), songRow.sizeText.text.toString().contains("MB"))
    }

    @Test
    fun tapPlaysInThePlayerAndClosingStops() {
        // Without media info the shadow player cannot prepare these paths; the durations given are
        // 5000 ms and 2000 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.path), ShadowMediaPlayer.MediaInfo(2000, 0))
        val (activity, fragment) = openScreen()
        val items = fragment.audioItems.map { it as app.model.FileDataModel }
        // Advances the main looper's clock by 1.1 s so delayed posts from the screen run before
        // the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        row(activity, 0).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        val player = ShadowDialog.getLatestDialog()
        assertTrue(player.isShowing)
        val title = player.findViewById<TextView>(R.id.txt_audio_name)
        assertEquals(items[0].fileName, title.text.toString())
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        // Next moves to the following item in the scanned order and keeps playing; play/pause then
        // toggles the same player.
        player.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(items[1].fileName, title.text.toString())
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        player.findViewById<View>(R.id.btn_play_pause).performClick()
        assertFalse(fragment.mediaPlayer!!.isPlaying)
        player.findViewById<View>(R.id.btn_play_pause).performClick()
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        // Closing the dialog stops the player but leaves it on the fragment, so mediaPlayer is
        // still non-null below.
        player.dismiss()
        AppStart.idle()
        assertFalse(fragment.mediaPlayer!!.isPlaying)
    }

    @Test
    fun everyPlayerThatIsReplacedIsReleased() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.path), ShadowMediaPlayer.MediaInfo(2000, 0))
        val made = ArrayList<MediaPlayer>()
        // Records every MediaPlayer created while the screen runs, including ones made for next
        // and for a new row.
        ShadowMediaPlayer.setCreateListener { player, _ -> made.add(player) }
        val (activity, fragment) = openScreen()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        row(activity, 0).itemParent.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        val player = ShadowDialog.getLatestDialog()
        player.findViewById<View>(R.id.btn_next).performClick()
        player.findViewById<View>(R.id.btn_play_pause).performClick() // pause
        player.findViewById<View>(R.id.btn_play_pause).performClick() // play again
        player.dismiss()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        row(activity, 1).itemParent.performClick() // another row, a new player
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertTrue(fragment.mediaPlayer!!.isPlaying)
        // Every recorded player other than the current one must have reached END, that is, been
        // released. The list of any other states must be empty.
        assertEquals(emptyList<ShadowMediaPlayer.State>(),
            made.filter { it !== fragment.mediaPlayer }.map { shadowOf(it).state }.filter { it != ShadowMediaPlayer.State.END })
    }

    @Test
    fun leavingTheScreenReleasesItsPlayer() {
        val (activity, fragment) = openScreen()
        // A player already exists once the scan is over, before any tap.
        val player = fragment.mediaPlayer!!
        // Back through the dispatcher pops to home, and the screen's player must then be released.
        activity.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }

    @Test
    fun longPressThatLeavesSelectionUnchecksTheRow() {
        val (activity, _) = openScreen()
        // A long press enters selection mode and checks the pressed row.
        row(activity, 0).itemParent.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list is laid out again
        val pressed = row(activity, 0)
        assertTrue(pressed.checkBox.isChecked)
        pressed.itemParent.performLongClick() // in selection mode: leaves it, the row is not selected
        assertFalse(pressed.checkBox.isChecked)
    }

    @Test
    fun recoverTwoSelectedCopiesThemAndSaysWhere() {
        // Registers 1024 blocks with 512 free and 512 available on the data partition, so the
        // recover step finds room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        val position = fragment.audioItems.indexOfFirst { (it as app.model.FileDataModel).filePath == song.path }
        row(activity, position).itemParent.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list is laid out again
        // With two items the other row is 1 - position, that is 0 when song is at 1 and 1 when it
        // is at 0.
        row(activity, 1 - position).itemParent.performClick()
        assertEquals(2, fragment.audioAdapter.countSelected())
        activity.findViewById<View>(R.id.btn_recover).performClick()
        val copySong = File(RecoverPaths.AUDIO_RECOVER_DIRECTORY, "Recovered_song.mp3")
        val copyVoice = File(RecoverPaths.AUDIO_RECOVER_DIRECTORY, "Recovered_voice.wav")
        AppStart.waitFor("copies") { copySong.exists() && copyVoice.exists() && !fragment.isSelectionMode }
        assertArrayEquals(song.readBytes(), copySong.readBytes())
        assertArrayEquals(voice.readBytes(), copyVoice.readBytes())
        // The folder holds only the two copies, each named Recovered_ plus the source name.
        assertEquals(setOf(copySong.name, copyVoice.name), RecoverPaths.AUDIO_RECOVER_DIRECTORY.list()!!.toSet())
        assertEquals(0, fragment.audioAdapter.countSelected())
        val message = activity.getString(R.string.recovered_successfully)
        assertTrue(AppStart.shownTexts(activity.findViewById(R.id.snackbar_layout)).any { it.startsWith(message) })
    }

    @Test
    fun audiosOfOneNameFromTwoFoldersAreBothRecovered() {
        // A second song.mp3 of 50 bytes sits in Download. Both copies must survive, and their
        // differing sizes, 3 MiB and 50 bytes, show that they do.
        val other = File(Environment.getExternalStorageDirectory(), "Download/song.mp3")
        other.parentFile!!.mkdirs()
        other.writeBytes(ByteArray(50) { 9 })
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        val paths = fragment.audioItems.map { (it as app.model.FileDataModel).filePath }
        row(activity, paths.indexOf(song.path)).itemParent.performLongClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list is laid out again
        row(activity, paths.indexOf(other.path)).itemParent.performClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.waitFor("copies") { !fragment.isSelectionMode }
        assertEquals(setOf(song.length(), other.length()),
            RecoverPaths.AUDIO_RECOVER_DIRECTORY.listFiles()!!.map { it.length() }.toSet())
    }

    @Test
    fun recoverWithNoFreeSpaceCopiesNothingAndSaysNoSuccess() {
        // Zero free and available blocks: the recover must be refused and must leave the folder
        // without copies.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 0, 0)
        val (activity, fragment) = openScreen()
        row(activity, 0).itemParent.performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.assertNoSpaceRefusal(activity, RecoverPaths.AUDIO_RECOVER_DIRECTORY) { fragment.isSelectionMode }
    }
}
