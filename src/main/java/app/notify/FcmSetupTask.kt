/*
 * Prepares push notifications: initializes Firebase for the given context, registers a
 * high-importance notification channel on Android O and later, then subscribes to the topic and
 * returns the subscription Task. Because it is a suspend function of CoroutineScope, the object
 * can be launched directly as a coroutine block, and in that case the Task is dropped.
 */
package app.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import solvatro.recoverdata.datarecoveryapp.R

class FcmSetupTask(
    private val context: Context,
    private val topic: String
) : suspend (CoroutineScope) -> Unit {

    /** MyApplication starts the setup as a coroutine block. */
    constructor(context: Context, topic: String, continuation: Continuation<*>?) : this(context, topic)

    /**
     * Nothing here suspends, so the block finishes without waiting for the subscription Task to
     * complete.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    fun run(): Task<*> {
        // initialize Firebase
        try {
            FirebaseApp.initializeApp(context)
        } catch (e: Exception) {
            // A failed initialization is only logged, and channel creation and subscription still
            // run.
            Log.e("LazyFcmLog", "onCreate: " + e.message)
        }

        // create notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = context.getString(R.string.default_notification_channel_id)
            val channelName = context.getString(R.string.default_notification_channel_name)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel: NotificationChannel
            notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            // Creating a channel whose id already exists does not add a second one, so
            // NotificationRunnable repeating this step is harmless.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // subscribe topic
        return FirebaseMessaging.getInstance().subscribeToTopic(topic)
    }
}
