/*
 * Copies the documents selected in the fragment's adapter into the recovery folder, with
 * main-thread steps around the work. A progress step runs first, then either the copy loop or,
 * when no storage is free, the low-storage step, and the snackbar step always runs last. A file is
 * copied only when its "Recovered_" target does not exist yet, and the media scanner is told about
 * each new copy.
 */
package app.drarevo

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_docs.DrareVoFragment
import app.model.FileDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.RecoverPaths as RecoveryPaths
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class CopyRecoveredFilesTask(val dialog: ProgressDialog, val fragment: DrareVoFragment) {

    suspend fun run() {
        // Runs on Main before any file I/O starts; the rest of run stays on the caller's
        // dispatcher.
        withContext(Dispatchers.Main) { RecoveryProgressTask(dialog, fragment).run() }
        val activity = fragment.activity
        var copied = false
        if (activity != null) {
            activity as MainActivity
            // With 0 or less available storage, nothing is copied and LowStorageTask runs instead.
            if (MainActivity.getAvailableStorageMb() > 0f) {
                copied = true
                val files = ArrayList<FileDataModel>()
                if (fragment.documentAdapter.countSelected() > 0) {
                    files.addAll(fragment.documentAdapter
                        .getSelectedItems() as Collection<FileDataModel>)
                    if (files.size > 0) {
                        for (item in files) {
                            val file = File(item.filePath)
                            val recoverDir = RecoveryPaths.DOCUMENT_RECOVER_DIRECTORY
                            val outputPath = RecoveryPaths.DOCUMENT_RECOVER_PATH
                            val separator = File.separator
                            val name = file.name
                            // For example, /sdcard/a/report.pdf maps to
                            // DOCUMENT_RECOVER_PATH/Recovered_report.pdf; a name taken by another
                            // file gets a number (Recovered_report (1).pdf).
                            val newFile = MainActivity.recoveryTarget(file, File("$outputPath${separator}Recovered_$name"))
                            try {
                                if (!recoverDir.exists()) {
                                    // The directory is made first, so this file is copied in the same pass
                                    CreateDirectoryTask(recoverDir).run()
                                }
                                if (recoverDir.exists() && !newFile.exists()) {
                                    // A missing source throws FileNotFoundException, which the
                                    // outer catch logs before the loop moves on to the next file.
                                    val source = FileInputStream(file).channel
                                    val target = FileOutputStream(newFile).channel
                                    // A transfer error closes both channels, removes the partial
                                    // copy so a later run copies the file again, and goes to the
                                    // outer catch, so no scan broadcast is sent for it.
                                    try {
                                        source.transferTo(0, source.size(), target)
                                    } catch (e: IOException) {
                                        newFile.delete()
                                        throw e
                                    } finally {
                                        source.close()
                                        target.close()
                                    }
                                    // The broadcast asks the media scanner to index the new copy
                                    // so other apps can find it.
                                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                    intent.data = Uri.fromFile(newFile)
                                    fragment.requireActivity().sendBroadcast(intent)
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) { LowStorageTask(activity, fragment).run() }
            }
        }
        // This runs after every branch, including low storage, no selection and a null activity;
        // only a copy that ran is reported as recovered.
        withContext(Dispatchers.Main) { RecoveredSnackbarTask(dialog, fragment).run(copied) }
    }
}
