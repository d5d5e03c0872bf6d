/*
 * Checks the recover-images screen, opened from home's images tile with storage granted, against
 * PNG and JPEG files drawn under DCIM. It covers which files the scan lists, a rescan limited to
 * one type, copying selected images, the no-selection message, the single-image popup, and refusal
 * when the data partition has no free space. Each test empties the recovery folders first and
 * writes its files. openScreen then waits until isScanning is false, and only after that are the
 * fragment's images list or the grid read.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import app.gallery.ImageViewHolder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import storage.RecoverPaths
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RecoverImagesTest {
    @Before
    fun foldersOnThisStorage() = AppStart.freshRecoveryFolders()

    /**
     * Draws a solid-colour PNG at DCIM/name on external storage and returns the file.
     */
    private fun png(name: String, color: Int) =
        AppStart.png(File(Environment.getExternalStorageDirectory(), "DCIM/$name"), color)

    @Test
    fun scanListsTheImagesOnly() {
        val a = png("a.png", 0xFFFF0000.toInt())
        val b = png("b.png", 0xFF00FF00.toInt())
        // A text file next to the images, which the scan must skip.
        File(a.parentFile, "notes.txt").writeText("not an image")
        val (activity, fragment) = openScreen()
        val paths = fragment.images.map { it.filePath }.toSet()
        assertEquals(setOf(a.path, b.path), paths)
        val grid = activity.findViewById<RecyclerView>(R.id.images_recyclerView)
        assertEquals(2, grid.adapter!!.itemCount)
        assertTrue(fragment.isAdded)
    }

    @Test
    fun scanOfOnlyPngListsNoOtherType() {
        val a = png("a.png", 0xFFFF0000.toInt())
        val b = File(a.parentFile, "b.jpg")
        // Encodes an 8 by 6 bitmap as JPEG at quality 90, so the full scan sees two images of
        // different types.
        b.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val (_, fragment) = openScreen()
        assertEquals(setOf(a.path, b.path), fragment.images.map { it.filePath }.toSet())
        val viewModel = fragment.viewModel
        val before = viewModel.imagesLiveData.value
        // Starts a fresh scan with only the first of the eight type flags on; the expected result
        // below ties that flag to PNG.
        viewModel.scanDirectory(0L, true, false, false, false, false, false, false, false)
        // Waits both for the scan to end and for a new list object, so the list from the first
        // scan cannot pass the check.
        AppStart.waitFor("PNG-only scan") { viewModel.isScanning.value == false && viewModel.imagesLiveData.value !== before }
        assertEquals(listOf(a.path), viewModel.imagesLiveData.value!!.map { it.filePath })
    }

    @Test
    fun recoverTwoSelectedCopiesThem() {
        val a = png("a.png", 0xFFFF0000.toInt())
        val b = png("b.png", 0xFF00FF00.toInt())
        // c.png stays unselected, so no copy of it may appear.
        png("c.png", 0xFF0000FF.toInt())
        // Free space on the data partition (the copy needs more than 0 MB).
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 512, 512)
        val (activity, fragment) = openScreen()
        val grid = activity.findViewById<RecyclerView>(R.id.images_recyclerView)
        val first = fragment.images.indexOfFirst { it.filePath == a.path }
        val second = fragment.images.indexOfFirst { it.filePath == b.path }
        (grid.findViewHolderForAdapterPosition(first) as ImageViewHolder).imageView.performLongClick()
        (grid.findViewHolderForAdapterPosition(second) as ImageViewHolder).imageView.performClick()
        // A long press on the first image enters selection mode and selects it; a tap on the
        // second adds it, giving 2.
        assertEquals(2, fragment.imageAdapter.countSelected())
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // Copies are named Recovered_ plus the source name, e.g. Recovered_a.png.
        val copyA = File(RecoverPaths.IMAGE_RECOVER_DIRECTORY, "Recovered_a.png")
        val copyB = File(RecoverPaths.IMAGE_RECOVER_DIRECTORY, "Recovered_b.png")
        AppStart.waitFor("copies") { copyA.exists() && copyB.exists() && !fragment.selectionMode }
        assertArrayEquals(a.readBytes(), copyA.readBytes())
        assertArrayEquals(b.readBytes(), copyB.readBytes())
        assertFalse(File(RecoverPaths.IMAGE_RECOVER_DIRECTORY, "Recovered_c.png").exists())
    }

    @Test
    fun recoverWithNothingSelectedSaysSo() {
        png("a.png", 0xFFFF0000.toInt())
        val (activity, _) = openScreen()
        // Recover with no selection must show the no_file_selected text somewhere in the window.
        activity.findViewById<View>(R.id.btn_recover).performClick()
        AppStart.idle()
        val message = activity.getString(R.string.no_file_selected)
        assertTrue(AppStart.shownTexts(activity.window.decorView).contains(message))
    }

    @Test
    fun popupRecoversThenDeletesTheImageShown() {
        val a = png("a.png", 0xFFFF0000.toInt())
        val (activity, fragment) = openScreen()
        val grid = activity.findViewById<RecyclerView>(R.id.images_recyclerView)
        (grid.findViewHolderForAdapterPosition(0) as ImageViewHolder).imageView.performClick()
        // Outside selection mode, a tap opens a popup for that image.
        AppStart.idle()
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.btn_recover_img).performClick()
        val copy = File(RecoverPaths.IMAGE_RECOVER_DIRECTORY, "Recovered_a.png")
        // Waits for the copy and for the popup's progress view to be hidden again.
        AppStart.waitFor("popup recover") { copy.exists() && popup.findViewById<View>(R.id.image_item_progress).visibility == View.GONE }
        assertArrayEquals(a.readBytes(), copy.readBytes())
        popup.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.waitFor("delete") { !a.exists() }
        // After the delete the file is gone, but the fragment's list still holds its entry at
        // position 0.
        assertEquals(a.path, fragment.images[0].filePath)
    }

    private fun openScreen(): Pair<MainActivity, RecoverImagesFragment> {
        // Home's recover-images tile, with storage access granted.
        AppStart.grantStorage()
        val activity = AppStart.openFromHome(R.id.btn_recover_images)
        assertEquals(R.id.recoverImagesFragment, AppStart.nav(activity).currentDestination?.id)
        val fragment = AppStart.screen(activity) as RecoverImagesFragment
        // The scan runs in the background; rows exist only after isScanning turns false.
        AppStart.waitFor("scan end") { !fragment.isScanning }
        return activity to fragment
    }

    @Test
    fun recoverWithNoFreeSpaceCopiesNothingAndSaysNoSuccess() {
        png("a.png", 0xFFFF0000.toInt())
        // Zero free and available blocks on the data partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1024, 0, 0)
        val (activity, fragment) = openScreen()
        val grid = activity.findViewById<RecyclerView>(R.id.images_recyclerView)
        (grid.findViewHolderForAdapterPosition(0) as ImageViewHolder).imageView.performLongClick()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // The helper gets the image folder and a reader of the fragment's selection mode.
        AppStart.assertNoSpaceRefusal(activity, RecoverPaths.IMAGE_RECOVER_DIRECTORY) { fragment.selectionMode }
    }
}
