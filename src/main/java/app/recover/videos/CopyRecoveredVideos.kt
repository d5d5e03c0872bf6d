/*
 * Copies the videos selected in the fragment's adapter into the recovery folder and then reports
 * the outcome. The dialog is shown first on the main thread. The copy runs only when the fragment
 * has an activity and the storage figure is above zero. Each selected file is copied with a
 * "Recovered_" prefix and announced to the media scanner. If the storage figure is zero or less, a
 * message routine runs instead of the copy. RecoverResultNotifier always runs at the end on the
 * main thread.
 */
package app.recover.videos

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import storage.RecoverPaths as RecoveryPaths
import app.model.FileDataModel
import solvatro.recoverdata.datarecoveryapp.MainActivity
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_videos.RecoverVideosFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class CopyRecoveredVideos(
    private val fragment: RecoverVideosFragment,
    private val dialog: ProgressDialog
) {
    /**
     * Only the dialog, message and result steps switch to Main. The file copying runs on whatever
     * dispatcher the caller uses.
     */
    suspend fun copyRecoveredVideos() {
        withContext(Dispatchers.Main) {
            ShowDialogRoutine(dialog, fragment)
        }

        val activity = fragment.activity
        var copied = false
        if (activity != null) {
            val mainActivity = activity as MainActivity
            // A figure of 0.00 or a negative one takes the else branch, so nothing is copied and
            // only the message is shown.
            if (MainActivity.getAvailableStorageMb() > 0.00f) {
                copied = true
                val selectedVideoFiles = ArrayList<FileDataModel>()
                // When nothing valid is selected the loop is skipped, but the result snackbar
                // below still appears.
                val totalSelectedItems = fragment.videoAdapter.countValidItems()
                if (totalSelectedItems > 0) {
                    selectedVideoFiles.addAll(fragment.videoAdapter.getSelectedItems())
                    for (videoItem in selectedVideoFiles) {
                        val videoFile = File(videoItem.filePath)
                        val mediaDirectory = RecoveryPaths.VIDEO_RECOVER_DIRECTORY
                        // For example, /sdcard/DCIM/clip.mp4 becomes
                        // VIDEO_RECOVER_PATH/Recovered_clip.mp4, whatever folder the source came
                        // from; a name taken by another video gets a number (Recovered_clip (1).mp4).
                        val recoveredFullPath = RecoveryPaths.VIDEO_RECOVER_PATH + File.separator + "Recovered_" + videoFile.name
                        val recoveredVideo = MainActivity.recoveryTarget(videoFile, File(recoveredFullPath))
                        try {
                            // A missing folder is made first, so this item is copied in the
                            // same pass.
                            if (!mediaDirectory.exists()) {
                                CreateDirectoryRoutine(mediaDirectory)
                            }
                            if (mediaDirectory.exists()) {
                                // A target that already exists is this video recovered before and
                                // is left untouched, so running the copy again never overwrites it.
                                if (!recoveredVideo.exists()) {
                                    val inChannel = FileInputStream(videoFile).channel
                                    val outChannel = FileOutputStream(recoveredVideo).channel
                                    if (inChannel != null && outChannel != null) {
                                        try {
                                            // One transferTo call may move fewer bytes than asked,
                                            // so it runs until the source's full size is in.
                                            var transferred = 0L
                                            while (transferred < inChannel.size()) {
                                                transferred += inChannel.transferTo(transferred, inChannel.size() - transferred, outChannel)
                                            }
                                        } catch (e: IOException) {
                                            // No partial copy is kept as recovered, nor announced.
                                            inChannel.close()
                                            outChannel.close()
                                            recoveredVideo.delete()
                                            throw e
                                        }
                                    }
                                    inChannel?.close()
                                    outChannel?.close()
                                    // The scan request makes the new file visible to gallery and
                                    // media apps without a device rescan.
                                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                    val videoContentUri = Uri.fromFile(recoveredVideo)
                                    mediaScanIntent.data = videoContentUri

                                    // requireActivity throws when the fragment is not attached, so
                                    // the broadcast is sent only while the fragment is still on
                                    // screen.
                                    if (fragment.isVisible && !fragment.isDetached && !fragment.isRemoving) {
                                        fragment.requireActivity().sendBroadcast(mediaScanIntent)
                                    }
                                }
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    ShowMessageRoutine(mainActivity, fragment)
                }
            }
        }
        // Reached on every path, including a null activity or an empty selection, so the dialog is
        // dismissed and the selection is reset each time; only a copy that ran is reported.
        withContext(Dispatchers.Main) {
            RecoverResultNotifier(fragment, dialog).notifyResult(copied)
        }
    }
}
