/*
 * Steps of the audio recovery (RecoverAudiosCallback kind 0), each running one of the screen's step
 * blocks: the progress dialog and the no-space toast on the main thread, the folder creation on IO.
 */
package app.valtalin

import android.app.ProgressDialog
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import solvatro.recoverdata.datarecoveryapp.ui.recover.recover_audios.RecoverAudiosFragment
import java.io.File

fun showProgressDialog(dialog: ProgressDialog, fragment: RecoverAudiosFragment): suspend CoroutineScope.() -> Unit =
    { ShowProgressDialog(dialog, fragment, null).invokeSuspend(Unit) }

fun noFreeSpaceToast(activity: FragmentActivity, fragment: RecoverAudiosFragment): suspend CoroutineScope.() -> Unit =
    { NoFreeSpaceToast(activity, fragment, null).invokeSuspend(Unit) }

fun createDirectory(directory: File) {
    CreateDirectory(directory, null).invokeSuspend(Unit)
}
