/*
 * Asks the media scanner to index one file by sending the scan-file broadcast with its file URI.
 * It then runs EnableStateTaskC with the listener on Dispatchers.Main.
 */
package app.scan

import android.content.Intent
import android.net.Uri
import solvatro.recoverdata.datarecoveryapp.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Suspend coroutine for media scan file task. */
suspend fun MediaScanFileCoroutine(file: File, activity: MainActivity, listener: j9.l_2) {
    val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").apply {
        data = Uri.fromFile(file)
    }
    // The broadcast only queues the scan; the next step does not wait for indexing to finish.
    activity.sendBroadcast(intent)
    withContext(Dispatchers.Main, EnableStateTaskC(listener, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
