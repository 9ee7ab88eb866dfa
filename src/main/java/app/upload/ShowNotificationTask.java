package app.upload;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Build;

import com.fenroza.app.service.MyFirebaseMessagingService;
import com.fenroza.moschool.R;

/**
 * Runs on the main thread: posts a news notification with the story's title, its image shown
 * large when it loads, on the given channel and under the given id; tapping it opens the story.
 */
public class ShowNotificationTask extends NotificationImageLoader {

    public ShowNotificationTask(MyFirebaseMessagingService service, String imageUrl, String title, int channelId,
                                PendingIntent pendingIntent, int notificationId) {
        super(service, imageUrl, builder(service, title, channelId, pendingIntent), notificationId);
    }

    private static Notification.Builder builder(MyFirebaseMessagingService service, String title, int channelId,
                                                PendingIntent pendingIntent) {
        Notification.Builder builder = new Notification.Builder(service)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(String.valueOf(channelId));
        }
        return builder;
    }

    @Override
    public void post(Bitmap image) {
        if (image != null) {
            builder.setStyle(new Notification.BigPictureStyle().bigPicture(image));
        }
        super.post(image);
    }
}
