package recover.images.scan

import android.app.ProgressDialog
import app.callbacks.CopyCallback
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_images.RecoverImagesFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RecoverImagesFragment.recoverSelectedImages(progressDialog: ProgressDialog) {
    withContext(Dispatchers.Main) {
        // Shows the progress dialog on Main before the copy starts so the user sees progress
        // during the work.
        progressDialogCoroutine(progressDialog)
    }
    var copied = false
    activity?.let { safeActivity ->
        safeActivity as MainActivity
        // Copies only when some free storage is reported; otherwise it shows the no-space toast
        // instead.
        if (MainActivity.getAvailableStorageMb() > 0.0f) {
            safeActivity.copyRecoveredFiles(imageAdapter.getSelectedImages(),
                CopyCallback(2)
            )
            copied = true
        } else {
            //inform them about making space!
            withContext(Dispatchers.Main) {
                noSpaceToastCoroutine(safeActivity)
            }
        }
    }
    // Runs whether or not the copy happened, also when activity is null, so the dialog is always
    // dismissed; only a copy that ran is reported as recovered.
    withContext(Dispatchers.Main) {
        showRecoveryResult(progressDialog, copied)
    }
}
