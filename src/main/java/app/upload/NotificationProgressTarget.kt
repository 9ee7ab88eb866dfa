/*
 * Once Glide delivers a bitmap, this rebuilds the service's progress notification. The bitmap
 * becomes the large icon, and the notification shows a count of items. It is posted under
 * postTempId, so it replaces the earlier notification with that id.
 */
package app.upload

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.fenroza.app.service.UploadMediaService

class NotificationProgressTarget(
    private val service: UploadMediaService,
    private val position: Int,
) : CustomTarget<Bitmap>(
    Target.SIZE_ORIGINAL,
    Target.SIZE_ORIGINAL,
) {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        service.run {
            val builder = buildProgressNotification()
            // position is zero-based. For example, position 2 of 5 media items shows progress 3 of
            // 5 and the text "3/5".
            val postIndex = position + 1
            val postCount = postMediaHolder.getAllMedia().size
            builder.setProgress(postCount, postIndex, false)
            builder.setContentText("$postIndex/$postCount")
            builder.setLargeIcon(resource)
            builder.priority = 0
            val notificationManager = NotificationManagerCompat.from(service)
            notificationManager.notify(postTempId, builder.build())
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
