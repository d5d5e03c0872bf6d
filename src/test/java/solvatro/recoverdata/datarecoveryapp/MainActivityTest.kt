/*
 * Exercises MainActivity's shared helpers under Robolectric: the files-found and permissions
 * dialogs, the image pop-up, copying into the recovery folder, the language applied at start and
 * the free-space figure. Tests get their activity lazily from AppStart.launch, write real files
 * under the emulated external storage, and read the shown dialog back through ShadowDialog. Copy
 * tests go through a helper that starts the copy on the IO dispatcher and polls until the expected
 * number of reports has arrived, because the copy reports from that background coroutine.
 */
package solvatro.recoverdata.datarecoveryapp

import android.app.Dialog
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.model.FileDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import storage.RecoverPaths
import java.io.File
import java.util.Locale

/** The activity's shared jobs: result dialog, permission dialog, image pop-up, recovery copy, free space. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Launched on first use, not at construction. The language tests write their preference before
     * touching activity, so the saved value is already in place when the activity starts.
     */
    private val activity by lazy { AppStart.launch().get() }

    /**
     * The content defaults to the file's own name, so a copy can be checked by reading that name
     * back. A second argument gives two files of one name different content.
     */
    private fun file(name: String, text: String = name) =
        File(Environment.getExternalStorageDirectory(), name).apply { writeText(text) }

    /**
     * Built from the real file's name, path, length and modification time; the last two fields are
     * passed as 0.
     */
    private fun model(f: File) = FileDataModel(f.name, f.path, f.length(), f.lastModified(), 0, 0)

    private fun Dialog.text(id: Int) = findViewById<TextView>(id)

    /** The recovery folders are fixed once per test JVM, so they outlive a test: start empty. */
    private fun emptyFolder() = RecoverPaths.IMAGE_RECOVER_DIRECTORY.run { deleteRecursively(); mkdirs() }

    /**
     * Where a copy named name lands: inside RecoverPaths.IMAGE_RECOVER_PREFIX, which is the folder
     * the copy tests read back.
     */
    private fun recovered(name: String) = File(RecoverPaths.IMAGE_RECOVER_PREFIX, name)

    /** Runs copyRecoveredFiles as the screens do (off the main thread) and returns its reports. */
    private fun copy(vararg files: File): List<Boolean> {
        val reports = ArrayList<Boolean>()
        // Started on Dispatchers.IO as the screens do, so the reports reach this list from a
        // background thread while the test thread waits below.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.copyRecoveredFiles(ArrayList(files.map { model(it) })) { reports.add(it) }
        }
        // A call with no files still reports once (false), hence at least one report. For n files
        // it waits for n; for example, three files need three reports before the list is returned.
        AppStart.waitFor("copy reports") { reports.size == maxOf(files.size, 1) }
        return reports
    }

    @Test
    fun filesFoundDialogShowsScanCountsAndOkRunsAction() {
        var done = 0
        // The arguments 120, 7 and 3 show up as the scanned, recoverable and ignored counts. The
        // lambda counts how often OK runs the action.
        activity.showFilesFoundDialog(120, 7, 3, 1, 1) { done++ }
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("120 Total files scanned", dialog.text(R.id.txt_files_scanned).text)
        assertEquals("7 Recoverable files found (3 Ignored files)", dialog.text(R.id.txt_files_recoverable).text)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, done)

        // This call passes 0 as the ignored count and expects the recoverable line without the
        // ignored part.
        activity.showFilesFoundDialog(5, 2, 0, 4, 1) {}
        AppStart.idle()
        assertEquals("2 Recoverable files found", ShadowDialog.getLatestDialog().text(R.id.txt_files_recoverable).text)
    }

    @Test
    fun filesFoundDialogSavedModeShowsOnlySavedCount() {
        // With 2 as both of the last arguments, the dialog shows the second number as the saved
        // count and hides the recoverable line.
        activity.showFilesFoundDialog(0, 9, 0, 2, 2) {}
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Saved files: 9", dialog.text(R.id.txt_files_scanned).text)
        assertEquals(View.GONE, dialog.text(R.id.txt_files_recoverable).visibility)
    }

    @Test
    fun permissionsDialogButtonsClose() {
        activity.showPermissionsDialog()
        AppStart.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_cancel).performClick()
        assertFalse(dialog.isShowing)

        activity.showPermissionsDialog()
        AppStart.idle()
        val second = ShadowDialog.getLatestDialog()
        second.findViewById<View>(R.id.btn_grant).performClick()
        assertFalse(second.isShowing)
    }

    @Test
    fun imagePopupRecoverCopiesShownImage() {
        // The folder is only deleted here, not recreated, so the recover button has to create it
        // before copying.
        RecoverPaths.IMAGE_RECOVER_DIRECTORY.deleteRecursively()
        val a = file("a.png")
        val b = file("b.jpg")
        // Position 1 opens the pop-up on b.jpg. The last argument 0 leaves the recover button
        // visible, while the delete test passes 1 and expects it hidden.
        activity.showImageListPopup(activity, arrayListOf(model(a), model(b)), 1, 0) {}
        AppStart.idle()
        val popup = ShadowDialog.getLatestDialog()
        val recover = popup.findViewById<View>(R.id.btn_recover_img)
        assertEquals(View.VISIBLE, recover.visibility)
        recover.performClick()
        // The copy runs in the background; the item's progress view turning GONE marks its end,
        // and only the shown image is expected in the folder.
        AppStart.waitFor("the copy") { popup.findViewById<View>(R.id.image_item_progress).visibility == View.GONE }
        assertEquals("b.jpg", recovered("Recovered_b.jpg").readText())
        assertFalse(recovered("Recovered_a.png").exists())
    }

    @Test
    fun imagePopupDeleteRemovesFileAndPage() {
        val a = file("a.png")
        val b = file("b.png")
        val reports = ArrayList<Boolean>()
        activity.showImageListPopup(activity, arrayListOf(model(a), model(b)), 0, 1) { reports.add(it) }
        AppStart.idle()
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, popup.findViewById<View>(R.id.btn_recover_img).visibility)
        popup.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.waitFor("the delete report") { reports.isNotEmpty() }
        assertEquals(listOf(true), reports)
        assertFalse(a.exists())
        assertTrue(b.exists())
        // The deleted file's page leaves the pager, so two pages become one.
        assertEquals(1, popup.findViewById<ViewPager>(R.id.slider_viewpager).adapter!!.count)
    }

    @Test
    fun copyRecoveredFilesNamesCopiesAndNeverOverwrites() {
        // Starts from an empty folder so that copies left by earlier tests cannot change the names
        // chosen here.
        emptyFolder()
        recovered("Recovered_old.jpeg").writeText("kept")
        // old.jpeg holds "new" while its recovered name already holds "kept". This checks that an
        // existing copy is left untouched and is still reported as true.
        val reports = copy(file("pic.png"), file("clip.mp4"), file("old.jpeg", "new"))
        assertEquals(listOf(true, true, true), reports)
        assertEquals("pic.png", recovered("Recovered_pic.png").readText())
        // The .mp4 file is expected under the name clipRecovered.jpg rather than with the
        // Recovered_ prefix.
        assertEquals("clip.mp4", recovered("clipRecovered.jpg").readText())
        assertEquals("kept", recovered("Recovered_old.jpeg").readText())
    }

    @Test
    fun copyRecoveredFilesWithoutFilesReportsFalse() {
        assertEquals(listOf(false), copy())
    }

    private fun prefs() = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0)

    @Test
    fun savedLanguageIsAppliedAtStart() {
        prefs().edit().putString("currentLanguage", "fr").commit()
        assertEquals("fr", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun defaultLanguageBecomesTheListedSystemLanguage() {
        // Locale.setDefault is JVM-wide, so the German default would reach later tests unless
        // restoreLocale resets it.
        Locale.setDefault(Locale.GERMAN)
        prefs().edit().putString("currentLanguage", "default").commit()
        assertEquals("de", activity.resources.configuration.locales[0].language)
        assertEquals("de", prefs().getString("currentLanguage", null))
        // The stored "default" is replaced by the system language code, and that language's list
        // position, 8 for German, is stored under "language".
        assertEquals(8, prefs().getInt("language", -1))
    }

    /**
     * Puts the JVM default locale back to US after every test, since
     * defaultLanguageBecomesTheListedSystemLanguage sets it to German.
     */
    @After
    fun restoreLocale() = Locale.setDefault(Locale.US)

    @Test
    fun availableStorageIsFreeDataSpaceInMib() {
        // Robolectric's shadow StatFs counts 4096-byte blocks. 262144 free and available blocks
        // are therefore 1,073,741,824 bytes, which is 1024 MiB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 500000, 262144, 262144)
        assertEquals(1024f, MainActivity.getAvailableStorageMb(), 0f)
    }

    @Test
    fun copyRecoveredFilesKeepsFilesOfOneNameFromTwoFolders() {
        emptyFolder()
        val first = file("pic.png", "first")
        // Same name as first but in DCIM with other content, so the two copies can only be told
        // apart by what they hold.
        val second = File(Environment.getExternalStorageDirectory(), "DCIM/pic.png")
            .apply { parentFile!!.mkdirs(); writeText("second one") }
        assertEquals(listOf(true, true), copy(first, second))
        assertEquals("first", recovered("Recovered_pic.png").readText())
        // The second pic.png gets " (1)" before its extension instead of overwriting the first
        // copy.
        assertEquals("second one", recovered("Recovered_pic (1).png").readText())
        // The same file once more is already recovered: no third copy.
        assertEquals(listOf(true), copy(second))
        // Exactly the two earlier copies remain in the folder.
        assertEquals(2, RecoverPaths.IMAGE_RECOVER_DIRECTORY.list()!!.size)
    }
}
