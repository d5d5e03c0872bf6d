package app.recover.videos

import android.app.ProgressDialog
import android.view.View
import app.model.FileDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment

/**
 * Handlers of the recover-videos screen, picked by kind: 0 takes the published list of found
 * videos, 1 the scan's loading flag, 2 (the interstitial's listener) starts copying the selected
 * videos.
 */
class RecoverVideosHandler(
    private val fragment: RecoverVideosFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val videos = o as ArrayList<FileDataModel>
                if (fragment.isVisible && !fragment.isDetached) {
                    fragment.videoList.clear()
                    fragment.videoList.addAll(videos)
                    fragment.videoAdapter.notifyDataSetChanged()
                }
            }

            1 -> {
                val loading = o as Boolean
                if (fragment.isVisible && !fragment.isDetached) {
                    // Items ignore taps while the scan runs; a video plays on tap once it is done.
                    fragment.isLoading = loading
                    fragment.itemsLocked = loading
                    fragment.canPlay = !loading
                    if (!loading && fragment.foundDialogPending && !fragment.isRemoving) {
                        // Once per scan: LiveData hands the last flag again to every new view.
                        fragment.foundDialogPending = false
                        val viewModel = fragment.getViewModel()
                        (fragment.requireActivity() as MainActivity).showFilesFoundDialog(
                            viewModel.filesScanned, viewModel.videosFound, 0, 2, 1
                        ) { }
                    }
                    if (!loading) {
                        if (fragment.videoList.size == 0) {
                            fragment.binding.emptyAnimation.visibility = View.VISIBLE
                        } else {
                            fragment.binding.recyclerView.visibility = View.VISIBLE
                        }
                        fragment.binding.progressBar.visibility = View.GONE
                    }
                }
            }

            else -> {
                val dialog = ProgressDialog(fragment.context, R.style.MyAlertDialogStyle)
                CoroutineScope(Dispatchers.IO).launch {
                    CopyRecoveredVideos(fragment, dialog).copyRecoveredVideos()
                }
            }
        }
    }
}
