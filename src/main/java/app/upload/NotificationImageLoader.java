/*
 * Posts a notification from a prepared builder, first trying to load a picture with Glide and
 * attach it. run either posts at once or waits for Glide's callback. post is the one place that
 * builds and shows the notification. Subclasses override post to style the builder, then call up
 * to it.
 */
package app.upload;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.fenroza.app.service.MyFirebaseMessagingService;

/**
 * Runs on the main thread: loads the push's picture and posts the notification with it as the large
 * icon, under the push's category as id. Without a picture, or when it fails to load, the
 * notification is posted without one.
 */
public class NotificationImageLoader implements Runnable {
    public final MyFirebaseMessagingService service;
    public final String imageUrl;
    public final Notification.Builder builder;
    public final int notificationId;

    public NotificationImageLoader(MyFirebaseMessagingService service, String imageUrl, Notification.Builder builder) {
        // The id comes from the service's notificationCategory. Posting again under the same id
        // through NotificationManager replaces the earlier notification of that category.
        this(service, imageUrl, builder, service.notificationCategory);
    }

    protected NotificationImageLoader(MyFirebaseMessagingService service, String imageUrl, Notification.Builder builder,
                                      int notificationId) {
        this.service = service;
        this.imageUrl = imageUrl;
        this.builder = builder;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        if (TextUtils.isEmpty(imageUrl)) {
            post(null);
            return;
        }
        // Glide's into must run on the main thread, which is why this runnable is posted there.
        // The application context ties the load to the app rather than to a screen. onLoadCleared
        // has nothing to undo, because the bitmap goes straight to the builder.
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

    /**
     * A null icon posts the notification without one. The builder is built only here, so a
     * subclass must finish its changes to the builder before calling this.
     */
    public void post(Bitmap largeIcon) {
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notificationId, builder.build());
    }
}
