package app.recovery.cyrolia

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import cyrolia.ScanFileCoroutine
import cyrolia.ShowDeleteProgressCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_videos.CyroLiaFragment
import java.io.File
import kotlin.coroutines.Continuation

/**
 * The delete flow of the saved-videos screen, launched on a background dispatcher by the confirm
 * dialog (DialogClickHandler): shows the "deleting" dialog, deletes the selected files
 * (CyroLiaFragment.deleteSavedFiles), tells the media scanner about each file that is gone, then
 * leaves selection mode and reports the result. The trailing continuation argument of the Java
 * constructor call is not used.
 */
class VideoDeleteFlowJob(
    private val dialog: ProgressDialog,
    private val fragment: CyroLiaFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The step blocks run their body at once when invoked without a scope.
        withContext(Dispatchers.Main) { ShowDeleteProgressCoroutine(dialog, fragment, null).invoke(null, null) }
        val files = fragment.videoAdapter.getSelectedItems().mapNotNull { it.filePath }.map { File(it) }
        CyroLiaFragment.deleteSavedFiles(fragment)
        for (file in files) {
            if (!file.exists()) {
                ScanFileCoroutine(fragment, file, null).invoke(null, null)
            }
        }
        withContext(Dispatchers.Main) {
            dialog.dismiss()
            val binding = fragment.binding
            if (binding == null || !fragment.isVisible || fragment.isDetached) {
                return@withContext
            }
            fragment.selectionMode = false
            fragment.videoAdapter.deselectAll()
            binding.itemSelectionRecovery.visibility = View.GONE
            if (fragment.videos.isEmpty()) {
                binding.emptyAnimation.visibility = View.VISIBLE
            }
            val snackbar = Snackbar.make(binding.snackbarLayout, fragment.getString(R.string.deleted_successfully), Snackbar.LENGTH_LONG)
            snackbar.setAction(fragment.getString(R.string.ok)) { }
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 3
            snackbar.show()
        }
    }
}
