package storage

import app.scan.StorageDirsTask
import java.io.File

/**
 * Where recovered files are written, and the locations the result messages show. One holder for
 * every screen (also imported as RecoveryPaths and RecoveryConstants).
 */
object RecoverPaths {
    val IMAGE_RECOVER_DIRECTORY: File get() = RecoveryFolders.firstFolder
    val IMAGE_RECOVER_PREFIX: String get() = RecoveryFolders.firstFolderPath
    val VIDEO_RECOVER_DIRECTORY: File get() = RecoveryFolders.secondFolder
    val VIDEO_RECOVER_PATH: String get() = RecoveryFolders.secondFolderPath
    val AUDIO_RECOVER_DIRECTORY: File get() = RecoveryFolders.thirdFolder
    val recoveryRoot: String get() = RecoveryFolders.thirdFolderPath
    val DOCUMENT_RECOVER_DIRECTORY: File get() = RecoveryFolders.fourthFolder
    val DOCUMENT_RECOVER_PATH: String get() = RecoveryFolders.fourthFolderPath

    // Locations shown after a recovery
    val location: String get() = IMAGE_RECOVER_PREFIX
    val VIDEO_LOCATION: String get() = VIDEO_RECOVER_PATH
    val RECOVERED_LOCATION: String get() = DOCUMENT_RECOVER_PATH
    val RECOVERY_LOCATION: String get() = DOCUMENT_RECOVER_PATH
    val path: String get() = RecoveryFolders.root.path

    /** Resolves the four folders (StorageDirsTask). */
    suspend fun scanStorageDirs() {
        StorageDirsTask(null).invokeSuspend(Unit)
    }
}
