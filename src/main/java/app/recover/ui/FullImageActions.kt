package app.recover.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.model.FileDataModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.ui.recover.FullImageViewFragment

/**
 * The delete and recover work of the full image view's buttons, done as MainActivity's image
 * pop-up does it, on the image the page listener last stored.
 */
object FullImageActions {
    /**
     * Deletes the file (delete + media scan, in the background) and drops its page at once; the
     * page shown then becomes the current image.
     */
    @JvmStatic
    fun delete(fragment: FullImageViewFragment, image: Ref.ObjectRef<*>) {
        val activity = fragment.activity as? MainActivity ?: return
        val file = image.element as? FileDataModel ?: return
        activity.lifecycleScope.launch {
            activity.deleteFiles(arrayListOf(file)) { }
        }
        activity.lifecycleScope.launch(Dispatchers.Main) {
            fragment.images.remove(file)
            val binding = fragment.binding ?: return@launch
            binding.viewPager.adapter?.notifyDataSetChanged()
            @Suppress("UNCHECKED_CAST")
            (image as Ref.ObjectRef<FileDataModel?>).element = fragment.images.getOrNull(binding.viewPager.currentItem)
            binding.progressBar.visibility = View.GONE
        }
    }

    /** Copies the file into the image recovery folder; the progress view hides when it is done. */
    @JvmStatic
    fun recover(fragment: FullImageViewFragment, image: Ref.ObjectRef<*>) {
        val activity = fragment.activity as? MainActivity ?: return
        val file = image.element as? FileDataModel ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.copyRecoveredImages(activity, arrayListOf(file)) {
                fragment.binding?.progressBar?.visibility = View.GONE
            }
        }
    }
}
