package solvatro.recoverdata.datarecoveryapp

import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment
import v8.RecoverPaths
import java.io.File
import java.util.Base64

/** Recover images: scan, select, preview, recover (jobs R1-R4). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a text file is no image
class RecoverImagesTest {
    private val png = Base64.getDecoder()
        .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    private lateinit var activity: MainActivity

    private fun image(name: String) =
        File(Environment.getExternalStorageDirectory(), name).apply { parentFile!!.mkdirs(); writeBytes(png) }

    private fun open(): RecoverImagesFragment {
        activity = AppStart.launch().get()
        AppStart.nav(activity).navigate(R.id.recoverImagesFragment)
        AppStart.idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as RecoverImagesFragment
        AppStart.waitFor("the scan") { !fragment.isScanning }
        return fragment
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    private fun item(i: Int): View = AppStart.idle().let { _ ->
        view<RecyclerView>(R.id.images_recyclerView).findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.image_recover)
    }

    private fun snackbar(): CharSequence? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text

    @Test
    fun scanListsDecodableImagesOnly() {
        image("a.png")
        image("DCIM/b.png")
        File(Environment.getExternalStorageDirectory(), "notes.txt").writeText("not an image")
        open()
        assertEquals(2, view<RecyclerView>(R.id.images_recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, view<View>(R.id.empty_animation).visibility)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("2 Recoverable files found", dialog.findViewById<TextView>(R.id.txt_files_recoverable).text)
    }

    @Test
    fun scanWithoutImagesShowsEmptyAnimationAndRecoverSaysNoFiles() {
        open()
        assertEquals(View.VISIBLE, view<View>(R.id.empty_animation).visibility)
        view<View>(R.id.btn_recover).performClick()
        assertEquals("No files found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun selectionByLongPressTapAndSelectAll() {
        image("a.png")
        image("b.png")
        open()
        item(0).performLongClick()
        assertEquals(View.VISIBLE, view<View>(R.id.item_selection_recovery).visibility)
        assertEquals("1 files selected", view<TextView>(R.id.txt_selected_items).text)
        item(1).performClick()
        val all = view<CheckBox>(R.id.checkbox_select_all)
        assertEquals("Unselect all", all.text)
        item(1).performClick()
        assertEquals("1 files selected", view<TextView>(R.id.txt_selected_items).text)
        all.performClick()
        assertEquals("2 files selected", view<TextView>(R.id.txt_selected_items).text)
        all.performClick()
        assertEquals(View.GONE, view<View>(R.id.item_selection_recovery).visibility)

        item(0).performLongClick()
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, view<View>(R.id.item_selection_recovery).visibility)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun recoverWithoutSelectionSaysNoFileSelected() {
        image("a.png")
        open()
        view<View>(R.id.btn_recover).performClick()
        AppStart.idle()
        assertEquals("No file selected", snackbar())
    }

    @Test
    fun recoverSelectedCopiesThemIntoImageFolder() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 1000, 1000)
        RecoverPaths.IMAGE_RECOVER_DIRECTORY.mkdirs()
        RecoverPaths.IMAGE_RECOVER_DIRECTORY.listFiles()!!.forEach { it.delete() } // the folders outlive a test
        image("a.png")
        image("c/b.png")
        image("c/x.png")
        open()
        item(0).performLongClick()
        item(1).performClick()
        view<View>(R.id.btn_recover).performClick()
        AppStart.waitFor("the result") { snackbar()?.startsWith("Recovered successfully") == true }
        val copies = RecoverPaths.IMAGE_RECOVER_DIRECTORY.list()!!.sorted()
        assertEquals(2, copies.size)
        assertTrue(copies.all { it.startsWith("Recovered_") })
        copies.forEach { assertTrue(png.contentEquals(File(RecoverPaths.IMAGE_RECOVER_DIRECTORY, it).readBytes())) }
        assertEquals(View.GONE, view<View>(R.id.item_selection_recovery).visibility)
    }

    @Test
    fun tapPreviewsImageAndPopupDeletesIt() {
        val a = image("a.png")
        open()
        item(0).performClick()
        AppStart.idle()
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.btn_recover_img).visibility)
        popup.findViewById<View>(R.id.btn_delete).performClick()
        AppStart.waitFor("the delete") { !a.exists() }
    }
}
