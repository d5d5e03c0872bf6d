package solvatro.recoverdata.datarecoveryapp.ui.recover

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.AudioViewHolder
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
import org.robolectric.shadows.ShadowStatFs
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment
import v8.RecoverPaths
import v8.RecoveryFolders
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecoverDocsTest {
    @Before
    fun storage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        shadowOf(app.packageManager).setPackagesForUid(app.applicationInfo.uid, app.packageName)
        // Environment.isExternalStorageManager() reads the first external volume.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("external")
        // The recovery folders are app statics made once per test JVM: point them at this storage.
        RecoveryFolders.root = File(Environment.getExternalStorageDirectory(), "RecoveredData")
        RecoveryFolders.fourthFolderPath = File(RecoveryFolders.root, "Documents").path
        RecoveryFolders.fourthFolder = File(RecoveryFolders.fourthFolderPath)
        // FileProvider keeps its roots in a static cache: drop the storage folder of an earlier test.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
    }

    private fun file(path: String, text: String) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

    private fun openScreen(): Pair<MainActivity, DrareVoFragment> {
        val activity = AppStart.launch().get()
        AppStart.toHome(activity)
        AppStart.idle()
        activity.findViewById<View>(R.id.btn_recover_documents).performClick()
        AppStart.idle()
        assertEquals(R.id.drareVoFragment, AppStart.nav(activity).currentDestination?.id)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val fragment = host.childFragmentManager.primaryNavigationFragment as DrareVoFragment
        AppStart.waitFor("scan end") { !fragment.isLoading }
        return activity to fragment
    }

    private fun row(activity: MainActivity, position: Int): View {
        val list = activity.findViewById<RecyclerView>(R.id.audios_recyclerView)
        return (list.findViewHolderForAdapterPosition(position) as AudioViewHolder).itemParent
    }

    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun scanListsTheDocuments() {
        val pdf = file("Docs/report.pdf", "pdf")
        val txt = file("Download/notes.txt", "txt")
        file("DCIM/pic.jpg", "jpg")
        val (activity, fragment) = openScreen()
        assertEquals(setOf(pdf.path, txt.path), fragment.documents.map { it.filePath }.toSet())
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.audios_recyclerView).adapter!!.itemCount)
        val summary = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(summary.isShowing)
        assertEquals("2 " + activity.getString(R.string.recoverable_files_found),
            summary.findViewById<TextView>(R.id.txt_files_recoverable).text.toString())
    }

    @Test
    fun tapOpensTheDocumentInAViewer() {
        file("Docs/report.pdf", "pdf")
        val (activity, _) = openScreen()
        row(activity, 0).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)
        assertEquals(activity.packageName + ".provider", view.data!!.authority)
        assertEquals("application/pdf", view.type)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun recoverCopiesTheSelectedDocuments() {
        val pdf = file("Docs/report.pdf", "pdf")
        val txt = file("Docs/notes.txt", "txt")
        file("Docs/draft.doc", "doc")
        RecoverPaths.DOCUMENT_RECOVER_DIRECTORY.deleteRecursively()
        RecoverPaths.DOCUMENT_RECOVER_DIRECTORY.mkdirs()
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        val index = fragment.documents.indexOfFirst { it.filePath == pdf.path }
        row(activity, index).performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the list is laid out again
        row(activity, fragment.documents.indexOfFirst { it.filePath == txt.path }).performClick()
        assertEquals("(2)", activity.findViewById<TextView>(R.id.txt_selected_items).text.toString())
        activity.findViewById<View>(R.id.btn_recover).performClick()
        val copyPdf = File(RecoverPaths.DOCUMENT_RECOVER_DIRECTORY, "Recovered_report.pdf")
        val copyTxt = File(RecoverPaths.DOCUMENT_RECOVER_DIRECTORY, "Recovered_notes.txt")
        AppStart.waitFor("copies") { copyPdf.exists() && copyTxt.exists() && !fragment.selectionMode }
        assertArrayEquals(pdf.readBytes(), copyPdf.readBytes())
        assertArrayEquals(txt.readBytes(), copyTxt.readBytes())
        assertEquals(setOf(copyPdf.name, copyTxt.name), RecoverPaths.DOCUMENT_RECOVER_DIRECTORY.list()!!.toSet())
        AppStart.waitFor("snackbar") {
            shownTexts(activity.window.decorView).any { it.contains(RecoverPaths.DOCUMENT_RECOVER_PATH) }
        }
        assertFalse(fragment.selectionMode)
    }
}
