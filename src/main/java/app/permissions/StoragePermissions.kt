package app.permissions

import android.Manifest

/** The two storage permissions asked for below Android 11 (as MainActivity asks them). */
object StoragePermissions {
    @JvmField
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
}
