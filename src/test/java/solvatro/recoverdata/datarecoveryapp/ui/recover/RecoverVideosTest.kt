package solvatro.recoverdata.datarecoveryapp.ui.recover

import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.gallery.VideoViewHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment
import v8.RecoverPaths
import v8.RecoveryFolders
import java.io.File

/** Recover videos (jobs R6-R8), reached from home's recover tab with storage access granted. */
@RunWith(RobolectricTestRunner::class)
class RecoverVideosTest {
    private lateinit var a: File
    private lateinit var b: File

    @Before
    fun storageAndVideos() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        ShadowEnvironment.addExternalDir("external")
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        // The recovery folders are app statics made once per test JVM: point them at this storage.
        RecoveryFolders.root = File(Environment.getExternalStorageDirectory(), "RecoveredData")
        RecoveryFolders.secondFolderPath = File(RecoveryFolders.root, "Videos").path
        RecoveryFolders.secondFolder = File(RecoveryFolders.secondFolderPath)
        RecoveryFolders.secondFolder.deleteRecursively()
        a = video("Movies/a.mp4", 2_000_000L)
        b = video("DCIM/b.3gp", 1_000_000L)
        video("Documents/notes.txt", 0L)
    }

    private fun video(path: String, modified: Long): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(path.toByteArray())
        if (modified > 0) file.setLastModified(modified)
        return file
    }

    private fun openScreen(): Pair<MainActivity, RecoverVideosFragment> {
        val activity = AppStart.launch().get()
        AppStart.toHome(activity)
        AppStart.idle()
        activity.findViewById<View>(R.id.btn_recover_videos).performClick()
        AppStart.idle()
        assertEquals(R.id.recoverVideosFragment, AppStart.nav(activity).currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val fragment = host.childFragmentManager.primaryNavigationFragment as RecoverVideosFragment
        AppStart.waitFor("video scan") { !fragment.isLoading }
        return activity to fragment
    }

    private fun cell(activity: MainActivity, position: Int): VideoViewHolder {
        val grid = activity.findViewById<RecyclerView>(R.id.images_recyclerView)
        return grid.findViewHolderForAdapterPosition(position) as VideoViewHolder
    }

    @Test
    fun scanShowsTheVideosInTheGrid() {
        val (activity, fragment) = openScreen()
        @Suppress("UNCHECKED_CAST")
        val found = (fragment.videoList as List<app.model.FileDataModel>).map { it.filePath }
        assertEquals(listOf(a.path, b.path), found)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.images_recyclerView).adapter!!.itemCount)
    }

    @Test
    fun tapPlaysTheVideo() {
        val (activity, _) = openScreen()
        cell(activity, 1).overlay.performClick()
        AppStart.idle()
        val nav = AppStart.nav(activity)
        assertEquals(R.id.videoPlayerFragment, nav.currentDestination?.id)
        assertEquals(b.path, nav.currentBackStackEntry!!.arguments!!.getString("videoPath"))
    }

    @Test
    fun recoverCopiesTheSelectedVideos() {
        // Free space on the data partition, and the folder as after an earlier recovery.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        RecoverPaths.VIDEO_RECOVER_DIRECTORY.mkdirs()
        val (activity, fragment) = openScreen()
        cell(activity, 0).overlay.performLongClick()
        assertTrue(fragment.selectionMode)
        cell(activity, 1).overlay.performClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        val copyA = File(RecoverPaths.VIDEO_RECOVER_DIRECTORY, "Recovered_a.mp4")
        val copyB = File(RecoverPaths.VIDEO_RECOVER_DIRECTORY, "Recovered_b.3gp")
        AppStart.waitFor("copies") { copyA.exists() && copyB.exists() && !fragment.selectionMode }
        assertArrayEquals(a.readBytes(), copyA.readBytes())
        assertArrayEquals(b.readBytes(), copyB.readBytes())
        assertFalse(File(RecoverPaths.VIDEO_RECOVER_DIRECTORY, "Recovered_notes.txt").exists())
        val message = activity.getString(R.string.recovered_successfully)
        AppStart.waitFor("snackbar") { shownTexts(activity.window.decorView).any { it.startsWith(message) } }
    }

    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
