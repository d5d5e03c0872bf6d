/*
 * Reacts to three kinds of event from the audio recovery screen, chosen by kind, each taking its
 * payload as an untyped argument. Kind 0 copies the adapter's selected audio files on an IO
 * coroutine behind a progress dialog, sends each new copy to the media scanner, then resets the
 * selection on the main thread and may show a result snackbar. Kind 1 stores a busy flag and, when
 * the fragment ends up not busy with files scanned, shows the found-files dialog and the list or
 * the empty view. Any other kind replaces the fragment's audio list.
 */
package app.valtalin

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.callbacks.DependencyFactory
import app.model.FileDataModel
import storage.RecoverPaths as RecoveryPaths
import com.google.android.material.snackbar.Snackbar
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.R
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * The argument's type depends on kind: a String for 0, a Boolean for 1, an
 * ArrayList<FileDataModel> otherwise; each cast throws on a mismatched type.
 */
class RecoverAudiosCallback(
    private val fragment: RecoverAudiosFragment,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                val event = o as String
                val dialog = ProgressDialog(fragment.context, R.style.MyAlertDialogStyle)
                // A fresh IO scope not bound to the fragment's lifecycle, so the copy loop carries
                // on if the fragment goes away.
                CoroutineScope(Dispatchers.IO).launch {
                    var copied = false
                    Dispatchers.Main.let {
                        // withContext suspends the IO coroutine until the block from
                        // showProgressDialog finishes on the main thread, so the dialog is up
                        // before copying starts.
                        withContext(
                            it,
                            showProgressDialog(dialog, fragment)
                        )
                    }
                    fragment.activity?.let { m ->
                        m as MainActivity
                        // Any positive free space passes; it is not compared with file sizes, so
                        // 0.5 MB free still lets a 40 MB copy start.
                        if (MainActivity.getAvailableStorageMb() > 0.0f) {
                            // copied records that this check passed, not that any file was
                            // written; it later decides whether the snackbar appears.
                            copied = true
                            val selectedAudios = ArrayList<FileDataModel>()
                            if (fragment.getAudioAdapter().countSelected() > 0) {
                                selectedAudios.addAll(fragment.getAudioAdapter().getSelectedItems())
                                if (selectedAudios.size > 0) {
                                    selectedAudios.forEachIndexed { _, item ->
                                        val file =
                                            File(item.filePath)
                                        val fileLocation =
                                            RecoveryPaths.AUDIO_RECOVER_DIRECTORY
                                        // The candidate prefixes the source name, so song.mp3
                                        // becomes <recoveryRoot>/Recovered_song.mp3;
                                        // recoveryTarget turns source and candidate into the path
                                        // that is written.
                                        val newFile = MainActivity.recoveryTarget(file,
                                            File(
                                                RecoveryPaths.recoveryRoot +
                                                    File.separator +
                                                    "Recovered_" +
                                                    file.name
                                            ))
                                        try {
                                            // Copying goes on only if AUDIO_RECOVER_DIRECTORY
                                            // exists after the create attempt; otherwise the item
                                            // is skipped without an error.
                                            if (fileLocation.exists().not()) {
                                                createDirectory(fileLocation)
                                            }
                                            if (fileLocation.exists()) {
                                                // An existing target is never overwritten and gets
                                                // no scan broadcast.
                                                if (newFile.exists().not()) {
                                                    val src: FileChannel =
                                                        FileInputStream(file).channel
                                                    val dst: FileChannel =
                                                        FileOutputStream(newFile).channel
                                                    if (src != null && dst != null) {
                                                        try {
                                                            val byteValue = src.size()
                                                            src.transferTo(0L, byteValue, dst)
                                                        } catch (e: IOException) {
                                                            // the partial copy goes, and so does its scan broadcast
                                                            newFile.delete()
                                                            // Rethrowing skips the broadcast below and reaches
                                                            // the outer catch, which logs and moves to the next
                                                            // item.
                                                            throw e
                                                        } finally {
                                                            src?.close()
                                                            dst?.close()
                                                        }
                                                    }
                                                    val media =
                                                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                                    media.data = Uri.fromFile(newFile)
                                                    // requireActivity throws if the fragment has lost
                                                    // its activity by this point of the IO loop.
                                                    fragment.requireActivity().sendBroadcast(media)
                                                }
                                            }
                                        } catch (e1: IOException) {
                                            // Per-file I/O failures are only logged, so one bad
                                            // file does not stop the rest of the batch.
                                            e1.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } else {
                            Dispatchers.Main.let {
                                // copied stays false on this path, so no snackbar follows.
                                withContext(
                                    it,
                                    noFreeSpaceToast(m, fragment)
                                )
                            }
                        }
                    }
                    Dispatchers.Main.let {
                        // Runs after the copy step whether or not anything was copied, ending
                        // selection mode and dismissing the dialog.
                        withContext(it) {
                            fragment.setSelectionMode(false)
                            fragment.getAudioAdapter().deselectAll()
                            fragment.getAudioAdapter().notifyDataSetChanged()
                            // Simulates a tap on actionButton, so its click listener runs as part
                            // of the reset.
                            fragment.getBinding().actionButton.performClick()
                            fragment.getBinding().itemSelectionRecovery.visibility = View.GONE
                            dialog.dismiss()
                            // A skipped copy (no free space, no activity) is not reported.
                            if (!copied) return@withContext
                            val snackbar = Snackbar.make(
                                fragment.getBinding().snackbarAnchor,
                                fragment.getString(R.string.recovered_successfully) +
                                    " \n" +
                                    fragment.getString(R.string.location) +
                                    " " +
                                    RecoveryPaths.recoveryRoot.toString(),
                                Snackbar.LENGTH_INDEFINITE
                            )
                            // The snackbar is indefinite, so it stays until this action or another
                            // dismissal; three lines fit the message, label and path.
                            snackbar.setAction(fragment.getString(R.string.ok), SnackbarAction(1))
                            val snackbarText =
                                snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                            snackbarText.maxLines = 3
                            snackbar.show()
                        }
                    }
                }
                return Unit
            }

            1 -> {
                val isDone = o as Boolean
                if (fragment.isVisible && fragment.isDetached.not()) {
                    // The flag is stored first, and the dialog block below runs only when it
                    // leaves the fragment not busy.
                    fragment.setBusy(isDone)
                    // Also needs at least one scanned file and a visible, non-removing, attached
                    // fragment; filesScanned 0 shows nothing even when not busy.
                    if (fragment.getViewModel().filesScanned > 0 && fragment.isBusy.not() && fragment.isVisible && fragment.isRemoving.not() && fragment.isDetached.not()) {
                        val requireActivity = fragment.requireActivity() as MainActivity
                        requireActivity.showFilesFoundDialog(
                            fragment.getViewModel().filesScanned,
                            fragment.getViewModel().audiosFound,
                            0, 4, 1,
                            DependencyFactory(3)
                        )
                        // Either way the progress bar hides; an empty audioItems shows the empty
                        // animation, otherwise the recycler view.
                        if (fragment.audioItems.size == 0) {
                            fragment.getBinding().emptyAnimation.visibility = View.VISIBLE
                            fragment.getBinding().progressBar.visibility = View.GONE
                        } else {
                            fragment.getBinding().audiosRecyclerView.visibility = View.VISIBLE
                            fragment.getBinding().progressBar.visibility = View.GONE
                        }
                    }
                }
                return Unit
            }

            else -> {
                val files = o as ArrayList<FileDataModel>
                // Lists arriving while the fragment is hidden or detached are dropped, leaving the
                // old items shown.
                if (fragment.isVisible && fragment.isDetached.not()) {
                    fragment.audioItems.clear()
                    fragment.audioItems.addAll(files)
                    fragment.getAudioAdapter().notifyDataSetChanged()
                }
                return Unit
            }
        }
    }
}
