/*
 * Handles updates for the documents recovery screen, with the constructor's kind choosing the
 * branch: 0 starts copying the selected files on the IO dispatcher, 1 applies a loading flag and
 * shows the scan summary once loading ends, and any other value replaces the fragment's document
 * list. The last two branches change the fragment only while it is visible and attached, so late
 * updates are dropped. The arg type must match the kind, or the cast throws ClassCastException.
 */
package app.drarevo

import android.app.ProgressDialog
import android.view.View
import app.callbacks.DependencyFactory
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.FileDataModel

class DocsUpdateCallback(val fragment: DrareVoFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val s = arg as String
                val dialog = ProgressDialog(fragment.context, R.style.MyAlertDialogStyle)
                // The scope is created for each call and is not tied to the fragment;
                // CopyRecoveredFilesTask switches to Main itself for its dialog and snackbar
                // steps.
                CoroutineScope(Dispatchers.IO).launch {
                    CopyRecoveredFilesTask(dialog, fragment).run()
                }
            }
            1 -> {
                val loading = arg as Boolean
                if (fragment.isVisible && !fragment.isDetached) {
                    fragment.isLoading = loading
                    // The summary appears only after loading has finished and at least one
                    // entry was scanned, so with filesScanned 0 nothing is shown.
                    if (fragment.getViewModel().filesScanned > 0 && !fragment.isLoading) {
                        (fragment.requireActivity() as MainActivity).showFilesFoundDialog(fragment.getViewModel().filesScanned, fragment.getViewModel().documentsFound, 0, 3, 1, DependencyFactory(4))
                        // The progress bar is hidden in both cases; an empty list shows the empty
                        // animation instead of the recycler view.
                        if (fragment.documents.size == 0) {
                            fragment.binding.emptyAnimation.visibility = View.VISIBLE
                            fragment.binding.progressBar.visibility = View.GONE
                        } else {
                            fragment.binding.audiosRecyclerView.visibility = View.VISIBLE
                            fragment.binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val files = arg as ArrayList<FileDataModel>
                if (fragment.isVisible && !fragment.isDetached) {
                    // Clearing before addAll replaces the contents, so a repeated delivery of the
                    // same list leaves no duplicates.
                    fragment.documents.clear()
                    fragment.documents.addAll(files)
                    fragment.documentAdapter.d()
                }
            }
        }
    }
}
