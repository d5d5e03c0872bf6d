/*
 * Robolectric tests for the saved images screen, reached from home's saved tab, and for the shared
 * image popup shown there without its recover button. Each test makes fresh recovery folders,
 * creates RecoveryFolders.firstFolder, and writes PNG files through saved. The modification times
 * chosen in saved fix the list order, newest first. open stores the activity in the shared field
 * that item reads, so open must run before item. item idles the looper first so its holder is
 * bound. Selection starts with a long press and later taps toggle items; afterTapGuard lets the
 * buttons' shared tap guard re-arm between presses.
 */
package solvatro.recoverdata.datarecoveryapp.ui.saved

import android.app.AlertDialog
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.gallery.ImageViewHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_images.SavedImagesFragment
import storage.RecoveryFolders
import java.io.File

/** Saved images and the shared image popup without its recover button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SavedImagesTest {
    private lateinit var activity: MainActivity

    /** Each test starts from an empty images folder on its own storage. */
    @Before
    fun emptyImagesFolderOnThisStorage() {
        AppStart.freshRecoveryFolders()
        RecoveryFolders.firstFolder.mkdirs()
    }

    /**
     * Writes a PNG through AppStart.png, then sets its modification time, which decides the
     * image's place in the list.
     */
    private fun saved(name: String, modified: Long): File =
        AppStart.png(File(RecoveryFolders.firstFolder, name), 0xFF00FF00.toInt()).apply { setLastModified(modified) }

    /** Home → saved tab → images tile, then waits for the folder load. */
    private fun open(): SavedImagesFragment {
        activity = AppStart.openFromHome(R.id.btn_saved_images, savedTab = true)
        assertEquals(R.id.savedImagesFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as SavedImagesFragment
        AppStart.waitFor("saved images loaded") { !fragment.isLoading }
        return fragment
    }

    /**
     * AppStart.idle runs first so the requested position is bound. The cast fails if the holder
     * there is missing or not an ImageViewHolder.
     */
    private fun item(i: Int): View = AppStart.idle().let {
        (activity.findViewById<RecyclerView>(R.id.images_recyclerView).findViewHolderForAdapterPosition(i) as ImageViewHolder).imageView
    }

    @Test
    fun savedTabListsSavedImagesNewestFirst() {
        val old = saved("Recovered_old.png", 1_000_000L)
        val new = saved("Recovered_new.png", 2_000_000L)
        // A non-image file in the same folder, expected to stay out of the list.
        File(RecoveryFolders.firstFolder, "notes.txt").writeText("not an image")
        val fragment = open()
        // new (2,000,000 ms) comes before old (1,000,000 ms).
        assertEquals(listOf(new.path, old.path), fragment.images.map { it.filePath })
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.images_recyclerView).adapter!!.itemCount)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.saved_files, "2"),
            dialog.findViewById<TextView>(R.id.txt_files_scanned).text.toString())
        // The screen's own back button returns to home.
        activity.findViewById<View>(R.id.btn_back).performClick()
        AppStart.idle()
        assertEquals(R.id.homeFragment, AppStart.nav(activity).currentDestination?.id)
    }

    @Test
    fun tapPreviewsWithDeleteOnlyAndDeletesThePageShown() {
        // first is newer, so it is page 0 of the popup and second is page 1.
        val first = saved("Recovered_a.png", 2_000_000L)
        val second = saved("Recovered_b.png", 1_000_000L)
        open()
        item(0).performClick()
        AppStart.idle()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        // The shared popup hides its recover button on this screen.
        assertEquals(View.GONE, popup.findViewById<View>(R.id.btn_recover_img).visibility)
        // Page 1 shows second, so delete must remove second and leave first.
        popup.findViewById<ViewPager>(R.id.slider_viewpager).currentItem = 1
        AppStart.idle()
        popup.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.waitFor("popup delete") { !second.exists() }
        assertTrue(first.exists())
        popup.findViewById<View>(R.id.btn_back).performClick()
        AppStart.idle()
        assertFalse(popup.isShowing)
    }

    @Test
    fun selectedImagesAreDeletedAfterConfirming() {
        val keep = saved("Recovered_keep.png", 1_000_000L)
        // gone is newer, so it is item 0, the one long-pressed.
        val gone = saved("Recovered_gone.png", 2_000_000L)
        val fragment = open()
        item(0).performLongClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.item_selection_recovery).visibility)
        activity.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.idle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        // Deletion happens only after the confirmation's positive button is pressed.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.waitFor("delete") { !gone.exists() && !fragment.selectionMode }
        assertTrue(keep.exists())
        assertEquals(listOf(keep.path), fragment.images.map { it.filePath })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.item_selection_recovery).visibility)
        // The selection bar hides and the deleted_successfully text is shown.
        assertTrue(AppStart.shownTexts(activity.window.decorView).contains(activity.getString(R.string.deleted_successfully)))
    }

    @Test
    fun deselectingOneOfAllSelectedUnchecksSelectAll() {
        saved("Recovered_a.png", 1_000_000L)
        saved("Recovered_b.png", 2_000_000L)
        val fragment = open()
        // b (2,000,000 ms) is item 0 and a is item 1; selecting both checks select-all.
        item(0).performLongClick()
        item(1).performClick()
        val selectAll = activity.findViewById<android.widget.CheckBox>(R.id.checkbox_select_all)
        assertTrue(selectAll.isChecked)
        // Tapping item 1 again deselects it. That must uncheck select-all, clear allSelected and
        // restore the select_all label, leaving only item 0 selected.
        item(1).performClick()
        assertFalse(selectAll.isChecked || fragment.allSelected)
        assertEquals(activity.getString(R.string.select_all), selectAll.text.toString())
        assertEquals(listOf(true, false), fragment.images.map { it.selected })
    }

    @Test
    fun recoverSelectedCopiesThemAgainInTheSameFolder() {
        // Free space on the data partition (the copy needs more than 0 MB).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val image = saved("Recovered_a.png", 1_000_000L)
        saved("Recovered_b.png", 2_000_000L)
        val fragment = open()
        // Item 1 is the older file, a.
        item(1).performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // The copy lands in the same folder with a second Recovered_ prefix.
        val copy = File(RecoveryFolders.firstFolder, "Recovered_Recovered_a.png")
        AppStart.waitFor("copy") { copy.exists() && !fragment.selectionMode }
        assertArrayEquals(image.readBytes(), copy.readBytes())
        // Only the selected image is copied.
        assertFalse(File(RecoveryFolders.firstFolder, "Recovered_Recovered_b.png").exists())
        assertTrue(AppStart.shownTexts(activity.window.decorView).any { it.startsWith(activity.getString(R.string.recovered_successfully)) })
    }

    /** The buttons share one tap guard that re-arms after a second. */
    private fun afterTapGuard() = org.robolectric.shadows.ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS)

    @Test
    fun emptyFolderShowsEmptyAnimationAndButtonsSayNoFiles() {
        open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_animation).visibility)
        activity.findViewById<View>(R.id.btn_delete).performClick()
        // With no files, delete and recover both toast no_files_found.
        assertEquals(activity.getString(R.string.no_files_found), ShadowToast.getTextOfLatestToast())
        // Clears the first toast so the next assertion sees the toast from the recover tap.
        ShadowToast.reset()
        afterTapGuard()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        assertEquals(activity.getString(R.string.no_files_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nothingSelectedSaysSoAndNoFreeSpaceRefusesTheCopy() {
        saved("Recovered_a.png", 1_000_000L)
        val fragment = open()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.idle()
        // With nothing selected, delete shows no_file_selected_ and recover shows
        // no_file_selected, which are two distinct strings.
        assertTrue(AppStart.shownTexts(activity.window.decorView).contains(activity.getString(R.string.no_file_selected_)))
        afterTapGuard()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.idle()
        assertTrue(AppStart.shownTexts(activity.window.decorView).contains(activity.getString(R.string.no_file_selected)))
        afterTapGuard()
        // Free space is removed only now, after the screen is open, so the refusal comes from the
        // recover tap.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 0, 0)
        item(0).performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.waitFor("refusal") { ShadowToast.getTextOfLatestToast() != null && !fragment.selectionMode }
        assertEquals(activity.getString(R.string.no_free_space_to_recover), ShadowToast.getTextOfLatestToast())
        // The folder still holds only the one saved image, so nothing was copied.
        assertEquals(1, RecoveryFolders.firstFolder.list()!!.size)
        assertFalse(AppStart.shownTexts(activity.window.decorView).any { it.startsWith(activity.getString(R.string.recovered_successfully)) })
    }
}
