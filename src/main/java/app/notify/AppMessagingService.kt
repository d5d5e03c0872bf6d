package app.notify

import android.os.Handler
import android.os.Looper

import com.google.firebase.messaging.RemoteMessage
import com.poiesistech.lazyfcm.fcm.LazyFirebaseMessagingService

/**
 * The app's messaging service: shows each pushed message as the custom notification. The message
 * data holds "title", "short_desc", "icon" (URL), and optionally "feature" (big image URL) and
 * "package" (the app to open); title and text may also come from the message's notification part.
 */
class AppMessagingService : LazyFirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val title = data["title"] ?: message.notification?.title ?: return
        val body = data["short_desc"] ?: message.notification?.body ?: ""
        val iconUrl = data["icon"] ?: ""
        // Glide and the notification are driven from the main thread.
        Handler(Looper.getMainLooper()).post(
            NotificationRunnable(this, iconUrl, title, body, data["feature"], data["package"])
        )
    }
}
