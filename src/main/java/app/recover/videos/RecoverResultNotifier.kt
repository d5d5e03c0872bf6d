/*
 * Clears the video selection after a copy and tells the user where the recovered videos went.
 * notifyResult touches views and the dialog, so it is called on the main thread: it turns off
 * selection mode, deselects and redraws the adapter, hides the selection bar, dismisses the
 * progress dialog and then, when the copy ran, shows a long snackbar.
 */
package app.recover.videos

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import app.valtalin.SnackbarCallback
import storage.RecoverPaths as RecoveryPaths
import com.google.android.material.snackbar.Snackbar
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment

class RecoverResultNotifier(
    private val fragment: RecoverVideosFragment,
    private val dialog: ProgressDialog
) {
    fun notifyResult(copied: Boolean) {
        // If the fragment is hidden or detached the method only dismisses the dialog, while its
        // window is still added (a destroyed activity has already removed it), and returns.
        if (!fragment.isVisible || fragment.isDetached) {
            if (dialog.window?.decorView?.parent != null) dialog.dismiss()
            return
        }
        fragment.selectionMode = false
        fragment.videoAdapter.deselectAll()
        fragment.videoAdapter.notifyDataSetChanged()
        fragment.binding.itemSelectionRecovery.visibility = View.GONE
        dialog.dismiss()
        // A skipped copy (no free space, no activity) is not reported as recovered.
        if (!copied) return

        val message = "${fragment.getString(R.string.recovered_successfully)} \n" +
                "${fragment.getString(R.string.location)} ${RecoveryPaths.VIDEO_LOCATION}"
        val snackbar = Snackbar.make(fragment.binding.coordinatorLayout, message, Snackbar.LENGTH_LONG)
            .addCallback(SnackbarCallback(7))
        // Raised to 3 lines so the success text and the location line, which may wrap, both stay
        // visible.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 3
        snackbar.show()
    }
}
