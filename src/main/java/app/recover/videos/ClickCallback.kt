/*
 * Turns taps on the recover-videos screen into actions. The recover path logs an event, then
 * checks whether a scan is running, whether selection mode is on, and how many valid items are
 * selected. Only when all three pass does it hand the copy to RecoverVideosHandler through the
 * interstitial manager.
 */
package app.recover.videos

import android.widget.Toast
import ads.InterstitialAdManager
import com.google.android.material.snackbar.Snackbar
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment

/**
 * Button actions of the recover-videos screen, picked by kind: 0 the back button, 1 the recover
 * button.
 */
class ClickCallback(
    private val fragment: RecoverVideosFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Any kind other than 0 acts as the recover button.
        when (kind) {
            0 -> fragment.navigateBack()
            else -> {
                (fragment.activity as MainActivity?)?.logEvent("btn_recover_vid_clicked")
                // The checks run in this order. With selection mode on but no valid items
                // selected, nothing happens.
                if (fragment.isLoading) {
                    // Recovery needs a finished scan.
                    Toast.makeText(fragment.context, fragment.getString(R.string.scanning_please_wait), Toast.LENGTH_SHORT).show()
                } else if (!fragment.selectionMode) {
                    // Outside selection mode, a non-empty list means videos exist but none is
                    // chosen. An empty list means the scan found nothing.
                    if (fragment.videoList.size > 0) {
                        Snackbar.make(fragment.binding.snackbarLayout, fragment.getString(R.string.no_file_selected), Snackbar.LENGTH_LONG)
                            .setAction(fragment.getString(R.string.ok)) { }
                            .show()
                    } else {
                        Toast.makeText(fragment.context, fragment.getString(R.string.no_files_found), Toast.LENGTH_SHORT).show()
                    }
                } else if (fragment.videoAdapter.countValidItems() > 0) {
                    // The copy starts once the interstitial is closed (or when none is shown).
                    fragment.activity?.let {
                        // Kind 2 is the handler that builds the progress dialog and starts the
                        // copy on IO.
                        InterstitialAdManager.showAndLoadInterstitial(it, RecoverVideosHandler(fragment, 2))
                    }
                }
            }
        }
        return Unit
    }
}
