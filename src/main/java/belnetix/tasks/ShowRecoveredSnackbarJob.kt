package belnetix.tasks

import android.app.ProgressDialog
import android.view.View
import android.widget.TextView
import app.listeners.ActionClickListener
import v8.RecoverPaths as RecoveryPaths
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.saved.saved_docs.SavedDocsFragment
import u5.m_2

class ShowRecoveredSnackbarJob(
    private val fragment: SavedDocsFragment,
    private val dialog: ProgressDialog
) {

    fun run() {
        fragment.selectionMode = false
        fragment.documentAdapter.deselectAll()
        fragment.documentAdapter.notifyDataSetChanged()
        val binding = fragment.binding!!
        binding.itemSelectionRecovery.visibility = View.GONE
        dialog.dismiss()
        val message = fragment.getString(R.string.recovered_successfully) + " \n" +
                fragment.getString(R.string.location) + " " + RecoveryPaths.RECOVERY_LOCATION
        val snackbar = m_2.f(binding.anchorView, message)
        snackbar.g(fragment.getString(R.string.ok), ActionClickListener(13))
        val view = snackbar.i
        (view.findViewById<View>(R.id.snackbar_text) as TextView).maxLines = 3
        snackbar.i()
    }
}
