/*
 * Robolectric tests for the saved documents screen, opened from home's saved tab with storage
 * access granted and empty recovery folders. saved writes a document into the document recovery
 * folder, using its own name as the text. openScreen checks the destination and waits for
 * isLoading to be false before a test reads documents or the list. The tests check the listing
 * with its summary dialog, the empty state, opening through a viewer intent after a failed open,
 * and the selection bar's recover and delete buttons.
 */
package solvatro.recoverdata.datarecoveryapp.ui.saved

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment
import storage.RecoverPaths
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SavedDocsTest {
    @Before
    fun storage() {
        AppStart.grantStorage()
        AppStart.freshRecoveryFolders()
        AppStart.dropFileProviderCache()
    }

    /**
     * Creates the folder if needed and writes the file name as the file's content.
     */
    private fun saved(name: String) =
        File(RecoverPaths.DOCUMENT_RECOVER_DIRECTORY, name).apply { parentFile!!.mkdirs(); writeText(name) }

    private fun openScreen(): Pair<MainActivity, SavedDocsFragment> {
        val activity = AppStart.openFromHome(R.id.btn_saved_documents, savedTab = true)
        assertEquals(R.id.savedDocsFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as SavedDocsFragment
        AppStart.waitFor("load end") { !fragment.isLoading }
        return activity to fragment
    }

    @Test
    fun savedListShowsTheRecoveredDocuments() {
        val a = saved("Recovered_a.pdf")
        val b = saved("Recovered_b.txt")
        val (activity, fragment) = openScreen()
        // Compared as sets, so the list's order is not checked.
        assertEquals(setOf(a.path, b.path), fragment.documents.map { it.filePath }.toSet())
        // This screen's list uses the audios_recyclerView id.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.audios_recyclerView).adapter!!.itemCount)
        val summary = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(summary.isShowing)
        assertEquals(activity.getString(R.string.saved_files, "2"),
            summary.findViewById<android.widget.TextView>(R.id.txt_files_scanned).text.toString())
    }

    @Test
    fun emptyFolderEndsLoadingWithTheEmptyAnimation() {
        val (_, fragment) = openScreen()
        assertTrue(fragment.documents.isEmpty())
        // An empty folder must still end loading, with the empty animation shown and the progress
        // bar hidden.
        assertEquals(View.VISIBLE, fragment.binding!!.emptyAnimation.visibility)
        assertEquals(View.GONE, fragment.binding!!.progressBar.visibility)
    }

    @Test
    fun tapOpensTheSavedDocument() {
        saved("Recovered_b.txt")
        val (activity, _) = openScreen()
        AppStart.documentRow(activity, 0).performClick()
        // A .txt document opens with MIME type text/plain.
        assertEquals("text/plain", AppStart.viewerIntent(activity).type)
    }

    @Test
    fun aTapWhoseOpenFailsLeavesLaterTapsOpening() {
        saved("Recovered_b.txt")
        val (activity, _) = openScreen()
        // No app takes the chooser, so the first open throws.
        val app = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // With activity checks on, Robolectric throws when no activity resolves a started intent;
        // the checks are turned off again before the second tap.
        app.checkActivities(true)
        AppStart.documentRow(activity, 0).performClick()
        app.checkActivities(false)
        // The failed open recorded no started activity, and a second tap on the same row must then
        // open normally.
        assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
        AppStart.documentRow(activity, 0).performClick()
        assertEquals("text/plain", AppStart.viewerIntent(activity).type)
    }

    @Test
    fun deleteRemovesTheSelectedFilesAndRecoverLeavesThem() {
        val a = saved("Recovered_a.pdf")
        val b = saved("Recovered_b.txt")
        val (activity, fragment) = openScreen()
        val index = fragment.documents.indexOfFirst { it.filePath == a.path }
        AppStart.documentRow(activity, index).performLongClick()
        // "recover" on saved documents has no action of its own
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.idle()
        // Recover left both files in place.
        assertTrue(a.exists() && b.exists())
        activity.findViewById<View>(R.id.btn_delete).performClick()
        // Delete runs without a confirmation step here and ends selection mode, leaving b as the
        // only entry.
        AppStart.waitFor("delete") { !a.exists() && !fragment.selectionMode }
        assertTrue(b.exists())
        assertEquals(listOf(b.path), fragment.documents.map { it.filePath })
        assertFalse(fragment.selectionMode)
    }
}
