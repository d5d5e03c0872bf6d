/*
 * Exercises the recover-images screen opened from the home tile with storage access granted: a
 * scan that finds nothing, and how items enter and leave selection mode. Tests write image files
 * under external storage as needed before opening, wait for the scan to finish, then tap,
 * long-press and press Back, reading the selection bar, its count text and the select-all
 * checkbox.
 */
package solvatro.recoverdata.datarecoveryapp

import android.os.Environment
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment
import java.io.File
import java.util.Base64

/** Recover images: the empty scan and the selection rules; ui.recover.RecoverImagesTest covers scan, preview and recover. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a text file is no image
class RecoverImagesSelectionTest {
    /**
     * Bytes written unchanged into every file that image() creates.
     */
    private val png = Base64.getDecoder()
        .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
    /**
     * Set by open(); view() and item() look views up in it, so they need open() first.
     */
    private lateinit var activity: MainActivity

    private fun image(name: String) =
        File(Environment.getExternalStorageDirectory(), name).apply { parentFile!!.mkdirs(); writeBytes(png) }

    private fun open(): RecoverImagesFragment {
        // Home's recover-images tile, with storage access granted.
        AppStart.grantStorage()
        activity = AppStart.openFromHome(R.id.btn_recover_images)
        val fragment = AppStart.screen(activity) as RecoverImagesFragment
        // isScanning is polled because the scan finishes off the test thread.
        AppStart.waitFor("the scan") { !fragment.isScanning }
        return fragment
    }

    private fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Idles first so the list has laid out its rows. The holder is null, and !! throws, for a row
     * that is not laid out.
     */
    private fun item(i: Int): View = AppStart.idle().let { _ ->
        view<RecyclerView>(R.id.images_recyclerView).findViewHolderForAdapterPosition(i)!!.itemView.findViewById(R.id.image_recover)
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
        // A long press starts selection mode with the pressed item already selected.
        assertEquals("1 files selected", view<TextView>(R.id.txt_selected_items).text)
        item(1).performClick()
        val all = view<CheckBox>(R.id.checkbox_select_all)
        // With both items selected, the checkbox offers to unselect all.
        assertEquals("Unselect all", all.text)
        item(1).performClick()
        assertEquals("1 files selected", view<TextView>(R.id.txt_selected_items).text)
        all.performClick()
        assertEquals("2 files selected", view<TextView>(R.id.txt_selected_items).text)
        all.performClick()
        // Unselecting everything through the checkbox ends selection mode, so the bar goes.
        assertEquals(View.GONE, view<View>(R.id.item_selection_recovery).visibility)

        item(0).performLongClick()
        // In selection mode Back only leaves selection mode and keeps the app open.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(View.GONE, view<View>(R.id.item_selection_recovery).visibility)
        assertFalse(activity.isFinishing)
        // Outside selection mode system Back closes the app.
        activity.onBackPressedDispatcher.onBackPressed()
        org.junit.Assert.assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnAScreenOpenedDuringSelectionReturnsHere() {
        image("a.png")
        open()
        item(0).performLongClick()
        // The how-to-use pages have no back handler of their own; this screen's view goes meanwhile.
        AppStart.nav(activity).navigate(R.id.onBoardingFragment)
        AppStart.idle()
        activity.onBackPressed()
        AppStart.idle()
        assertEquals(R.id.recoverImagesFragment, AppStart.nav(activity).currentDestination?.id)
        assertFalse(activity.isFinishing)
    }

}
