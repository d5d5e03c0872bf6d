package storage

import android.os.Environment
import java.io.File

/**
 * The four recovery folders (images, videos, audios, documents) under one root on external
 * storage. StorageDirsTask normalises them, and creates them below API 30.
 */
object RecoveryFolders {
    @JvmField
    var root: File = File(Environment.getExternalStorageDirectory(), "RecoveredData")

    @JvmField
    var firstFolderPath: String = File(root, "Images").path

    @JvmField
    var secondFolderPath: String = File(root, "Videos").path

    @JvmField
    var thirdFolderPath: String = File(root, "Audios").path

    @JvmField
    var fourthFolderPath: String = File(root, "Documents").path

    @JvmField
    var firstFolder: File = File(firstFolderPath)

    @JvmField
    var secondFolder: File = File(secondFolderPath)

    @JvmField
    var thirdFolder: File = File(thirdFolderPath)

    @JvmField
    var fourthFolder: File = File(fourthFolderPath)
}
