package app.upload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.fenroza.app.service.MyFirebaseMessagingService;
import com.fenroza.moschool.R;

/**
 * Runs on the main thread: posts a news notification with the story's title, its image shown
 * large when it loads, on the given channel and under the given id; tapping it opens the story.
 */
public class ShowNotificationTask implements Runnable {
    public final MyFirebaseMessagingService service;
    public final String imageUrl;
    public final String title;
    public final int channelId;
    public final PendingIntent pendingIntent;
    public final int notificationId;

    public ShowNotificationTask(MyFirebaseMessagingService service, String imageUrl, String title, int channelId,
                                PendingIntent pendingIntent, int notificationId) {
        this.service = service;
        this.imageUrl = imageUrl;
        this.title = title;
        this.channelId = channelId;
        this.pendingIntent = pendingIntent;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(imageUrl)) {
            post(null);
            return;
        }
        Glide.with(service.getApplicationContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                post(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                post(null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public void post(Bitmap image) {
        Notification.Builder builder = new Notification.Builder(service)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(title)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(String.valueOf(channelId));
        }
        if (image != null) {
            builder.setLargeIcon(image).setStyle(new Notification.BigPictureStyle().bigPicture(image));
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, builder.build());
    }
}
