/*
 * Each instance fixes its branch at construction, so one callback handles one kind of value for
 * its whole life. A value of the wrong type throws ClassCastException at its cast. The first two
 * branches change the fragment only while it is visible and not detached, so values that arrive
 * off screen are dropped. The last branch always builds a dialog and starts the recover flow on
 * the IO dispatcher, whatever the fragment's state.
 */
package app.elsalia

import android.app.ProgressDialog
import android.view.View
import app.callbacks.DependencyFactory
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_audios.ElsaLiaFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Handles the fragment's observed values: loading state (0), audio list (1) or a recovery request (other). */
internal class ElsaLiaCallback(
    private val fragment: ElsaLiaFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val b = value as Boolean
                if (fragment.isVisible && !fragment.isDetached) {
                    fragment.loading = b
                    // The found-files dialog shows only when loading has just ended with at least
                    // one file and the fragment is still visible, not removing and not detached;
                    // with foundCount 3 and b false, 3 is passed twice.
                    if (fragment.viewModel.foundCount > 0 && !fragment.loading && fragment.isVisible &&
                        !fragment.isRemoving && !fragment.isDetached
                    ) {
                        val mainActivity = fragment.requireActivity() as MainActivity
                        mainActivity.showFilesFoundDialog(
                            fragment.viewModel.foundCount,
                            fragment.viewModel.foundCount,
                            0,
                            4,
                            2,
                            DependencyFactory(6),
                        )
                    }
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val audioFiles = value as ArrayList<FileDataModel>
                if (fragment.isVisible && !fragment.isDetached) {
                    // The list is replaced wholesale, and notifyDataSetChanged redraws every row
                    // because the adapter gets no per-item changes.
                    fragment.audioList.clear()
                    fragment.audioList.addAll(audioFiles)
                    fragment.audioAdapter.notifyDataSetChanged()
                    // An empty list shows the empty animation and a non-empty one shows the
                    // recycler view; the progress bar is hidden in both cases, and binding!!
                    // throws if the binding is null.
                    if (audioFiles.size == 0) {
                        fragment.binding!!.emptyAnimation.visibility = View.VISIBLE
                        fragment.binding!!.progressBar.visibility = View.GONE
                    } else {
                        fragment.binding!!.audiosRecyclerView.visibility = View.VISIBLE
                        fragment.binding!!.progressBar.visibility = View.GONE
                    }
                }
            }

            else -> {
                // The cast only checks that the value is a String; its content is not used.
                value as String
                // The dialog is built on the calling thread, before the coroutine moves to the IO
                // dispatcher.
                val progressDialog = ProgressDialog(fragment.context, R.style.MyAlertDialogStyle)

                CoroutineScope(Dispatchers.IO).launch {
                    progressDialogLambda(progressDialog, fragment)
                }
            }
        }
    }
}
