package app.notify

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import solvatro.recoverdata.datarecoveryapp.R

/**
 * Puts a loaded bitmap into a posted notification and posts it again under the same id: index 0
 * is the icon of the custom view, index 1 the big picture.
 */
class NotificationImageTarget(
    private val remoteViews: RemoteViews,
    private val notificationManager: NotificationManager,
    private val notificationId: Int,
    private val builder: NotificationCompat.Builder,
    private val index: Int,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (index == 0) {
            remoteViews.setImageViewBitmap(R.id.img_icon, resource)
        } else {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
        }
        notificationManager.notify(notificationId, builder.build())
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
