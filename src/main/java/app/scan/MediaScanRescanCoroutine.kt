package app.scan

import android.content.Intent
import android.net.Uri
import solvatro.recoverdata.datarecoveryapp.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Suspend coroutine for media scan rescan task. */
suspend fun MediaScanRescanCoroutine(file: File, activity: MainActivity, listener: j9.l_2) {
    // Uses the same scan-file broadcast as MediaScanFileCoroutine, with the file's URI as the
    // intent data.
    val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE").apply {
        data = Uri.fromFile(file)
    }
    activity.sendBroadcast(intent)
    // After the broadcast, EnableStateTaskB rather than EnableStateTaskC gets the listener on the
    // main dispatcher.
    withContext(Dispatchers.Main, EnableStateTaskB(listener, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
}
