/*
 * Checks the recover-documents screen reached from home's documents tile: which files the scan
 * lists, opening one in an outside viewer, selection by long press, and copying selected documents
 * into the document recovery folder. Setup grants storage, empties the recovery folders and calls
 * dropFileProviderCache before each test. Each test writes its own files, then openScreen waits
 * until the fragment's isLoading is false. Recovery tests register free blocks on the data
 * partition before opening the screen.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover

import android.os.Environment
import android.view.View
import android.widget.TextView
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
import org.robolectric.shadows.ShadowStatFs
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment
import storage.RecoverPaths
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecoverDocsTest {
    @Before
    fun storage() {
        AppStart.grantStorage()
        AppStart.freshRecoveryFolders()
        AppStart.dropFileProviderCache()
    }

    /**
     * Writes text to a file at path under external storage, creating its parent folders, and
     * returns the file.
     */
    private fun file(path: String, text: String) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

    private fun openScreen(): Pair<MainActivity, DrareVoFragment> {
        val activity = AppStart.openFromHome(R.id.btn_recover_documents)
        // Tapping home's documents tile must land on the documents destination.
        assertEquals(R.id.drareVoFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as DrareVoFragment
        AppStart.waitFor("scan end") { !fragment.isLoading }
        return activity to fragment
    }

    @Test
    fun scanListsTheDocuments() {
        // A pdf and a txt are found; the jpg under DCIM is not a document and must not be listed.
        val pdf = file("Docs/report.pdf", "pdf")
        val txt = file("Download/notes.txt", "txt")
        file("DCIM/pic.jpg", "jpg")
        val (activity, fragment) = openScreen()
        assertEquals(setOf(pdf.path, txt.path), fragment.documents.map { it.filePath }.toSet())
        // The documents screen's list is looked up by the audios_recyclerView id.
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
        // A tap outside selection mode asks for a viewer. The intent carries a content URI rather
        // than a file path, with the pdf MIME type.
        AppStart.documentRow(activity, 0).performClick()
        val view = AppStart.viewerIntent(activity)
        assertEquals("content", view.data!!.scheme)
        assertEquals("application/pdf", view.type)
    }

    @Test
    fun longPressThatLeavesSelectionUnchecksTheRow() {
        file("Docs/report.pdf", "pdf")
        val (activity, _) = openScreen()
        AppStart.documentRow(activity, 0).performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the list is laid out again
        val list = activity.findViewById<RecyclerView>(R.id.audios_recyclerView)
        val pressed = list.findViewHolderForAdapterPosition(0) as app.gallery.DocumentViewHolder
        assertTrue(pressed.checkBox.isChecked)
        pressed.itemParent.performLongClick() // in selection mode: leaves it, the row is not selected
        assertFalse(pressed.checkBox.isChecked)
    }

    @Test
    fun recoverCopiesTheSelectedDocuments() {
        val pdf = file("Docs/report.pdf", "pdf")
        val txt = file("Docs/notes.txt", "txt")
        // draft.doc is left unselected, so the folder listing below must not contain a copy of it.
        file("Docs/draft.doc", "doc")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        val index = fragment.documents.indexOfFirst { it.filePath == pdf.path }
        AppStart.documentRow(activity, index).performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the list is laid out again
        AppStart.documentRow(activity, fragment.documents.indexOfFirst { it.filePath == txt.path }).performClick()
        // The selection counter reads (2) after one long press and one tap.
        assertEquals("(2)", activity.findViewById<TextView>(R.id.txt_selected_items).text.toString())
        activity.findViewById<View>(R.id.btn_recover).performClick()
        val copyPdf = File(RecoverPaths.DOCUMENT_RECOVER_DIRECTORY, "Recovered_report.pdf")
        val copyTxt = File(RecoverPaths.DOCUMENT_RECOVER_DIRECTORY, "Recovered_notes.txt")
        // Waits for both copies and for selection mode to end after recovering.
        AppStart.waitFor("copies") { copyPdf.exists() && copyTxt.exists() && !fragment.selectionMode }
        assertArrayEquals(pdf.readBytes(), copyPdf.readBytes())
        assertArrayEquals(txt.readBytes(), copyTxt.readBytes())
        assertEquals(setOf(copyPdf.name, copyTxt.name), RecoverPaths.DOCUMENT_RECOVER_DIRECTORY.list()!!.toSet())
        // The snackbar's text must name the document recovery path.
        AppStart.waitFor("snackbar") {
            AppStart.shownTexts(activity.window.decorView).any { it.contains(RecoverPaths.DOCUMENT_RECOVER_PATH) }
        }
        assertFalse(fragment.selectionMode)
    }

    @Test
    fun documentsOfOneNameFromTwoFoldersAreBothRecovered() {
        val first = file("Docs/report.pdf", "first")
        // Same name but different text, so each copy's content shows which source it came from,
        // and both must be present.
        val second = file("Download/report.pdf", "second one")
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        // Rows 0 and 1 are the only two documents, in whichever order the scan gives.
        AppStart.documentRow(activity, 0).performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) // the list is laid out again
        AppStart.documentRow(activity, 1).performClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.waitFor("copies") { !fragment.selectionMode }
        assertEquals(setOf(first.readText(), second.readText()),
            RecoverPaths.DOCUMENT_RECOVER_DIRECTORY.listFiles()!!.map { it.readText() }.toSet())
    }

    @Test
    fun recoverWithNoFreeSpaceCopiesNothingAndSaysNoSuccess() {
        file("Docs/report.pdf", "pdf")
        // No free or available blocks on the data partition, so the recover must be refused.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 0, 0)
        val (activity, fragment) = openScreen()
        AppStart.documentRow(activity, 0).performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // The helper is given the document folder and a reader of the fragment's selection mode.
        AppStart.assertNoSpaceRefusal(activity, RecoverPaths.DOCUMENT_RECOVER_DIRECTORY) { fragment.selectionMode }
    }
}
