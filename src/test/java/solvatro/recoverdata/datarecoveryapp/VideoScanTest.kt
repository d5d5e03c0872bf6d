/*
 * Runs the two video scans without any screen. The recover scan runs LoadVideosCoroutine on an IO
 * coroutine over files written to external storage. The saved scan runs loadCyroLia over the
 * recovered-videos folder. Each test starts the work off the main thread, then uses idleUntil to
 * let the main looper run what the work posts until the view model's flag shows it is done, and
 * only then reads the published list and counts.
 */
package solvatro.recoverdata.datarecoveryapp

import android.app.Application
import android.os.Environment
import android.os.Looper
import app.model.FileDataModel
import app.recover.videos.RecoverVideosViewModel
import cyrolia.CyroLiaViewModel
import cyrolia.loadCyroLia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.RecoveryFolders
import app.recover.videos.LoadVideosCoroutine
import java.io.File

/** The rules of the two video scans: which files count, and how the results are published. */
@RunWith(RobolectricTestRunner::class)
class VideoScanTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Writes a 10-byte file at path under external storage, creating its folders. A modified of 0
     * keeps the write time; any positive value replaces it, so the newest-first order can be
     * checked.
     */
    private fun file(path: String, modified: Long = 0L): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(10))
        if (modified > 0) file.setLastModified(modified)
        return file
    }

    /** Waits (bounded) for background work while the main looper runs what it posts. */
    private fun idleUntil(done: () -> Boolean) {
        // Polls every 10 ms for at most 10 s; on timeout it returns quietly and the assertions
        // that follow report the failure.
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun recoverScanFindsVideoNamesOnlyNewestFirst() {
        file("Movies/old.mp4", 1_000_000L)
        file("DCIM/Camera/new.3gp", 3_000_000L)
        file("Download/show.mkv", 2_000_000L)
        file("Download/stream.ts", 500_000L)
        file("Download/LOUD.MP4")
        file("Documents/notes.txt")
        val viewModel = RecoverVideosViewModel(app)
        // Set before launching so that the wait below ends only when the scan sets it back to
        // false.
        viewModel.scanning.value = true

        CoroutineScope(Dispatchers.IO).launch { LoadVideosCoroutine(viewModel, null).invoke(this) }
        idleUntil { viewModel.scanning.value == false }

        // The list is ordered by modified time, newest first: new.3gp (3,000,000), show.mkv
        // (2,000,000), old.mp4 (1,000,000), stream.ts (500,000); notes.txt never qualifies.
        @Suppress("UNCHECKED_CAST")
        val found = viewModel.itemsLiveData.value as ArrayList<FileDataModel>
        // The suffix test is case-sensitive, so LOUD.MP4 is scanned but not found.
        assertEquals(listOf("new.3gp", "show.mkv", "old.mp4", "stream.ts"), found.map { it.fileName })
        assertEquals(4, viewModel.videosFound)
        assertEquals(4, viewModel.scannedCount.value)
        assertEquals(false, viewModel.scanningLiveData.value)
    }

    @Test
    fun savedScanListsEveryFileOfTheRecoveredVideosFolder() {
        // The recovery folders outlive a test: start from an empty one.
        AppStart.freshRecoveryFolders()
        val folder = RecoveryFolders.secondFolder
        folder.mkdirs()
        File(folder, "Recovered_a.mp4").apply { writeBytes(ByteArray(5)); setLastModified(1_000_000L) }
        File(folder, "Recovered_b.mkv").apply { writeBytes(ByteArray(5)); setLastModified(2_000_000L) }
        val viewModel = CyroLiaViewModel(app)

        CoroutineScope(Dispatchers.IO).launch { viewModel.loadCyroLia() }
        idleUntil { viewModel.loadingState.value == false }

        @Suppress("UNCHECKED_CAST")
        val saved = viewModel.videosLiveData.value as ArrayList<FileDataModel>
        // Newest first again: Recovered_b.mkv at 2,000,000 comes before Recovered_a.mp4 at
        // 1,000,000.
        assertEquals(listOf("Recovered_b.mkv", "Recovered_a.mp4"), saved.map { it.fileName })
        assertEquals(2, viewModel.scannedCount)
    }
}
