// Stand-in for com.poiesistech.lazyfcm (not served by the registry): a plain FirebaseMessagingService
// with only the members the app calls. It handles no message itself; the app's subclass does.
package com.poiesistech.lazyfcm.fcm

import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.FirebaseMessagingService
import java.util.concurrent.atomic.AtomicInteger

open class LazyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        /** Source of notification ids; each posted notification takes the next one. */
        @JvmField
        val notificationCounter = AtomicInteger(0)

        /** An intent that opens the store page of [packageName]. */
        @JvmStatic
        fun packageIntent(packageName: String): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
    }
}
