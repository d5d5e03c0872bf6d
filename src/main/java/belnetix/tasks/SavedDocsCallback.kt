/*
 * Routes the results of the saved-documents work back to the fragment, picking the action by kind.
 * Kind 0 opens a progress dialog and starts the recovery job on the IO dispatcher. Kind 1 settles
 * the progress views once loading ends, and other kinds replace the shown list. Kind 1 and the
 * other kinds change the UI only while the fragment is visible and not detached.
 */
package belnetix.tasks

import android.app.ProgressDialog
import android.view.View
import app.callbacks.DependencyFactory
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Kind 0 starts a recovery, kind 1 receives the loading state, any other kind receives the document list.
class SavedDocsCallback(
    val kind: Int,
    val fragment: SavedDocsFragment
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // The cast only checks the type: a value that is not a String throws
                // ClassCastException, and the string itself is not used.
                value as String
                val dialog = ProgressDialog(fragment.context, R.style.MyAlertDialogStyle)
                CoroutineScope(Dispatchers.IO).launch {
                    ShowProgressDialogJob(dialog, fragment).run()
                }
            }
            1 -> {
                val isLoading = value as Boolean
                if (fragment.isVisible && !fragment.isDetached) {
                    fragment.isLoading = isLoading
                    // The found-files dialog appears only when loading has finished and at least
                    // one file was counted. For example, foundCount 4 with isLoading false shows
                    // it, while foundCount 0 does not.
                    if (fragment.viewModel.foundCount > 0 && !fragment.isLoading) {
                        val activity = fragment.requireActivity()
                        (activity as MainActivity).showFilesFoundDialog(
                            fragment.viewModel.foundCount, fragment.viewModel.foundCount,
                            0, 3, 2, DependencyFactory(8)
                        )
                    }
                    // Loading ends the progress view also when the folder is empty (no dialog then).
                    if (!fragment.isLoading) {
                        if (fragment.documents.size == 0) {
                            // The !! throws if the fragment's view binding is null.
                            val binding = fragment.binding!!
                            binding.emptyAnimation.visibility = View.VISIBLE
                            val progress = binding.progressBar
                            progress.visibility = View.GONE
                        } else {
                            val binding = fragment.binding!!
                            binding.audiosRecyclerView.visibility = View.VISIBLE
                            val progress = binding.progressBar
                            progress.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val list = value as ArrayList<*>
                if (fragment.isVisible && !fragment.isDetached) {
                    val documents = fragment.documents
                    // The list is cleared and refilled in place, so the adapter keeps the same
                    // backing list, and notifyDataSetChanged redraws every row.
                    documents.clear()
                    documents.addAll(list as List<FileDataModel>)
                    fragment.documentAdapter.notifyDataSetChanged()
                }
            }
        }
        return Unit
    }
}
