package solvatro.recoverdata.datarecoveryapp.ui.recover

import android.graphics.Bitmap
import android.os.Environment
import android.view.View
import androidx.viewpager.widget.ViewPager
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import v8.RecoverPaths

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FullImageViewTest {
    @Before
    fun foldersOnThisStorage() = AppStart.freshRecoveryFolders()

    private fun png(name: String, color: Int): File {
        val dir = File(Environment.getExternalStorageDirectory(), "DCIM")
        dir.mkdirs()
        val file = File(dir, name)
        val bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    @Test
    fun pagerShowsTheRecoverScreensImages() {
        val a = png("a.png", 0xFFFF0000.toInt())
        val b = png("b.png", 0xFF00FF00.toInt())
        val (activity, opener, viewer) = openViewer()
        assertEquals(setOf(a.path, b.path), viewer.images.map { it.filePath }.toSet())
        assertEquals(opener.images.map { it.filePath }, viewer.images.map { it.filePath })
        assertEquals(2, activity.findViewById<ViewPager>(R.id.slider_viewpager).adapter!!.count)
    }

    @Test
    fun deleteRemovesTheCurrentFileAndRecoverCopiesIt() {
        png("a.png", 0xFFFF0000.toInt())
        png("b.png", 0xFF00FF00.toInt())
        RecoverPaths.IMAGE_RECOVER_DIRECTORY.mkdirs()
        val (activity, _, viewer) = openViewer()
        val pager = activity.findViewById<ViewPager>(R.id.slider_viewpager)
        val shown = File(viewer.images[pager.currentItem].filePath)
        val bytes = shown.readBytes()
        activity.findViewById<View>(R.id.btn_recover).performClick()
        val copy = File(RecoverPaths.IMAGE_RECOVER_DIRECTORY, "Recovered_" + shown.name)
        AppStart.waitFor("recover") {
            copy.exists() && activity.findViewById<View>(R.id.image_item_progress).visibility == View.GONE
        }
        assertArrayEquals(bytes, copy.readBytes())
        activity.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.waitFor("delete") { !shown.exists() && viewer.images.size == 1 }
        assertEquals(1, pager.adapter!!.count)
        assertTrue(File(viewer.images[0].filePath).exists())
    }

    private fun openViewer(): Triple<MainActivity, RecoverImagesFragment, FullImageViewFragment> {
        // Home's recover-images tile, with storage access granted, as in RecoverImagesTest.
        AppStart.grantStorage()
        val activity = AppStart.openFromHome(R.id.btn_recover_images)
        val opener = AppStart.screen(activity) as RecoverImagesFragment
        AppStart.waitFor("scan end") { !opener.isScanning }
        // No view of the app navigates to the viewer (see the report): it is opened by its
        // destination id from the recover-images screen, whose images it reads.
        AppStart.nav(activity).navigate(R.id.fullImageViewFragment)
        AppStart.idle()
        val viewer = AppStart.screen(activity) as FullImageViewFragment
        AppStart.waitFor("pages") { viewer.images.isNotEmpty() }
        return Triple(activity, opener, viewer)
    }
}
