/*
 * Opens the full-image viewer straight by its destination id over the home screen, feeds its view
 * model PNG files, and checks the pager, the recover and delete buttons, and back navigation from
 * a screen stacked over it. openViewer must run first in each test: it grants storage, navigates,
 * and only then fills the view model. It idles the main looper after each step so the fragment and
 * its pager are built before they are read.
 */
package solvatro.recoverdata.datarecoveryapp.ui.recover

import android.os.Environment
import android.view.View
import app.model.FileDataModel
import androidx.viewpager.widget.ViewPager
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import recover.images.scan.RecoverImagesViewModel
import solvatro.recoverdata.datarecoveryapp.AppStart
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import storage.RecoverPaths

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FullImageViewTest {
    @Before
    fun foldersOnThisStorage() = AppStart.freshRecoveryFolders()

    /**
     * Draws a solid-colour PNG at DCIM/name on external storage and returns its file.
     */
    private fun png(name: String, color: Int) =
        AppStart.png(File(Environment.getExternalStorageDirectory(), "DCIM/$name"), color)

    @Test
    fun pagerShowsItsImagesRecoverCopiesAndDeleteRemovesTheCurrentOne() {
        val a = png("a.png", 0xFFFF0000.toInt())
        val b = png("b.png", 0xFF00FF00.toInt())
        val (activity, viewer) = openViewer(a, b)
        assertEquals(listOf(a.path, b.path), viewer.images.map { it.filePath })
        val pager = activity.findViewById<ViewPager>(R.id.slider_viewpager)
        assertEquals(2, pager.adapter!!.count)
        // The page currently in view decides which file the buttons act on, so the expected copy
        // name and bytes are taken from it.
        val shown = File(viewer.images[pager.currentItem].filePath)
        val bytes = shown.readBytes()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        // Recover names the copy by prefixing Recovered_ to the shown file's name, e.g. a.png
        // becomes Recovered_a.png.
        val copy = File(RecoverPaths.IMAGE_RECOVER_DIRECTORY, "Recovered_" + shown.name)
        AppStart.waitFor("recover") {
            copy.exists() && activity.findViewById<View>(R.id.image_item_progress).visibility == View.GONE
        }
        assertArrayEquals(bytes, copy.readBytes())
        activity.findViewById<View>(R.id.btn_delete).performClick()
        // Delete must both remove the file from storage and drop it from the viewer's list,
        // leaving one page.
        AppStart.waitFor("delete") { !shown.exists() && viewer.images.size == 1 }
        assertEquals(1, pager.adapter!!.count)
        assertTrue(File(viewer.images[0].filePath).exists())
    }

    @Test
    fun backOnAScreenOpenedOverTheViewerReturnsToIt() {
        val (activity, _) = openViewer(png("a.png", 0xFFFF0000.toInt()))
        // The how-to-use pages have no back handler of their own; the viewer's view goes meanwhile.
        AppStart.nav(activity).navigate(R.id.onBoardingFragment)
        AppStart.idle()
        activity.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.fullImageViewFragment, AppStart.nav(activity).currentDestination?.id)
    }

    private fun openViewer(vararg files: File): Pair<MainActivity, FullImageViewFragment> {
        // No view of the app navigates to the viewer and nothing fills its own view model (see
        // the report): it is opened by its destination id from home and given the images here.
        AppStart.grantStorage()
        val activity = AppStart.home()
        AppStart.nav(activity).navigate(R.id.fullImageViewFragment)
        AppStart.idle()
        val viewer = AppStart.screen(activity) as FullImageViewFragment
        // Takes the value of the delegate behind the fragment's viewModel property, so the images
        // go into the very instance the pager is built from.
        val viewModel = viewer.`viewModel$delegate`.value as RecoverImagesViewModel
        viewModel.imagesLiveData.value = files.map { FileDataModel(it.name, it.path, it.length(), it.lastModified(), 8, 6) }
        AppStart.idle()
        return Pair(activity, viewer)
    }
}
