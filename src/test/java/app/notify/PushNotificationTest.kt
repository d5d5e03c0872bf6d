/*
 * Starts the app's own MyApplication under Robolectric to check that startup creates a FirebaseApp
 * and a high-importance default channel. It also checks that AppMessagingService turns data
 * messages into custom-layout notifications, each of which opens the app when tapped.
 */
package app.notify

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import solvatro.recoverdata.datarecoveryapp.MyApplication
import solvatro.recoverdata.datarecoveryapp.R

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun appStartRunsTheFirebaseSetup() {
        assertTrue(app is MyApplication)
        val channelId = app.getString(R.string.default_notification_channel_id)
        // MyApplication starts the setup as a background coroutine
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to ten seconds until a FirebaseApp exists and the channel is
        // created. The asserts after the loop then show which of the two is missing.
        while ((FirebaseApp.getApps(app).isEmpty() || manager.getNotificationChannel(channelId) == null) &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(channelId).importance)
        // the topic subscription is the task the setup gives back
        assertNotNull(FcmSetupTask(app, app.packageName).run())
    }

    @Test
    fun pushedMessageShowsTheCustomNotification() {
        val service = Robolectric.setupService(AppMessagingService::class.java)
        // A data-only message: title and short_desc fill the custom view's texts, and the icon
        // value is empty.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("title", "Files found")
            .addData("short_desc", "Recover them now")
            .addData("icon", "")
            .build()
        service.onMessageReceived(message)
        // Runs whatever is queued on the main looper, so the notification is posted before the
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle()

        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        // Inflates the notification's RemoteViews into a throwaway FrameLayout so the texts and
        // visibilities can be read.
        val view = posted[0].contentView.apply(app, FrameLayout(app))
        assertEquals("Files found", view.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals("Recover them now", view.findViewById<TextView>(R.id.txt_short_desc).text.toString())
        // With an empty icon value the image view is gone, and the ad label is gone as well for
        // this message.
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(R.id.img_icon).visibility)
        assertEquals(android.view.View.GONE, view.findViewById<android.view.View>(R.id.txt_ad).visibility)
    }

    @Test
    fun eachNotificationOpensTheAppOnItsOwnTap() {
        val service = Robolectric.setupService(AppMessagingService::class.java)
        for (title in listOf("Files found", "Photos found")) {
            service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", title).addData("icon", "").build())
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Each notification's tap is its contentIntent. Both must still start an activity of this
        // package when sent one after the other, so the second notification does not break the
        // first one's tap.
        val taps = shadowOf(manager).allNotifications.map { it.contentIntent }
        assertEquals(2, taps.size)
        // The user taps the first notification, then the second: both open the app.
        for (tap in taps) {
            tap.send()
            assertEquals(app.packageName, shadowOf(app).nextStartedActivity.component!!.packageName)
        }
    }
}
