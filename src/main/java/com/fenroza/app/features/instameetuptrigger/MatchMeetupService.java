/*
 * Runs as background work when a shake is detected outside the app. Each run posts a fixed
 * notification that opens TabScreenActivity. It then sends the saved last location to the
 * matchMeetup endpoint with the source "SHAKE_FROM_OUTSIDE_APP". A successful reply stores the
 * meetup id in SessionPrefs and shows a meetup notification through MeetupDetailsActivity. The
 * network call is asynchronous, so the reply is handled after onHandleWork returns.
 */
package com.fenroza.app.features.instameetuptrigger;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.JobIntentService;

import app.common.api.ResponseCallback;
import app.model.MeetupItem;
import app.model.MessageResponse;
import app.util.SessionPrefs;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class MatchMeetupService extends JobIntentService {

    public static final int requestCode = 0;

    @Override
    public void onHandleWork(Intent intent) {
        // Create notification
        String notificationMessage = getString(R.string.temp_create_meetup_notification);
        boolean activeInfinityLoader = TabScreenActivity.infinityLoaderActive;

        // CLEAR_TOP brings an existing TabScreenActivity forward instead of stacking a new one.
        // The extra tells the activity that it was opened from a notification.
        Intent mainIntent = new Intent(this, TabScreenActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.putExtra("launched_from_notification", true);
        // With request code 0 and FLAG_UPDATE_CURRENT, every run reuses one PendingIntent and only
        // replaces its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0, mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(),
                R.drawable.app_icon_120);
        String appName = getString(R.string.app_name);
        // Create the notification
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(appName)
                .setContentText(notificationMessage)
                .setLargeIcon(largeIcon)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(notificationMessage)
                        .setBigContentTitle(appName))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        // Send the notification
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Uses the fixed id 3, so a later run replaces the earlier notification rather than adding
        // another.
        notificationManager.notify(3, notification);

        // Coordinates fall back to 0 when they were never saved, and are then sent as "0.0".
        // String.valueOf turns a saved 12.5f into "12.5".
        String userLatitude = String.valueOf(SessionPrefs.prefs.getFloat("latitude", 0));
        String userLongitude = String.valueOf(SessionPrefs.prefs.getFloat("longitude", 0));
        (ServiceManager.fenrozaServices.matchMeetup("SHAKE_FROM_OUTSIDE_APP", userLatitude, userLongitude))
                .enqueue(new ResponseCallback<MessageResponse<MeetupItem>>() {
                    // Only a passing match is handled here (a failing one, such as no open meetup
                    // nearby, has no data). The data is cast to MeetupItem and its id saved before
                    // the meetup notification is shown.
                    @Override
                    public void handleSuccess(MessageResponse<MeetupItem> data, Response<?> response) {
                        // On failure nothing more happens, and the first notification stays.
                        if (!data.isSuccess()) return;
                        String result = data.getMessage();
                        MeetupItem item = (MeetupItem) data.getData();
                        SessionPrefs.saveMeetupId(item.getId());
                        MeetupDetailsActivity
                                .showMeetupNotification(MatchMeetupService.this,
                                        item, result, false);
                    }
                });
    }
}
