package app.notification.callback;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.api.ResponseCallback;
import app.util.PreferenceStore;
import app.util.SessionPrefs;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.AppNotificationManager.UserDropNotificationReceiver;
import com.fenroza.moschool.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat;

import retrofit2.Response;

/**
 * Shows the sign-up notification at most once while KEY_SIGN_UP_NOTIF_SHOWN stays set, and only to
 * users who are not onboarded. A non-passing status does nothing.
 */
public class SignUpNotificationCallback extends ResponseCallback{
    public final Context context;

    public SignUpNotificationCallback(UserDropNotificationReceiver userDropNotificationReceiver, Context ctx) {
        this.context = ctx;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        JsonElement apiResponse = (JsonElement) response;
        if (!ServiceManager.isStatusPass(apiResponse, rawResponse))
            return;
        JsonObject json = apiResponse.getAsJsonObject();
        String title = json.getAsJsonPrimitive("title").getAsString();
        String message = json.getAsJsonPrimitive("message").getAsString();

        boolean isSignUpNotifShown = PreferenceStore.preferences.getBoolean("KEY_SIGN_UP_NOTIF_SHOWN", false);
        if (!SessionPrefs.isOnboarded() && !isSignUpNotifShown) {
            Intent intent = new Intent(context, AppLauncherActivity.class).putExtra("notification", true);
            // If AppLauncherActivity is already on the stack, it is brought forward and the
            // activities above it are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("launched_from_notification", true);
            intent.putExtra("KEY_NOTIF_EVENT_NAME", "SIGNUP_PUSH_NOTIF");
            intent.putExtra("KEY_NOTIF_EVENT_LABEL", "SIGNUP_PUSH_NOTIF");
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            final String contentTitle = title;
            final String contentMessage = message;
            Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_icon);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context, (String) null);

            mBuilder.setAutoCancel(true);
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once, so a second tap cannot
            // relaunch through it.
            mBuilder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT));
            mBuilder.setContentTitle(contentTitle);
            mBuilder.setContentText(contentMessage);
            mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            mBuilder.setSmallIcon(R.mipmap.app_icon);
            mBuilder.setLargeIcon(bm);
            NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
            style.bigText(contentMessage);
            mBuilder.setStyle(style);
            long notifyTime = System.currentTimeMillis();
            mBuilder.setWhen(notifyTime);
            // A later notify from this app with id 0 replaces this notification.
            mNotificationManager.notify(0, mBuilder.build());

            Tracker tracker = ((FenrozaApp) context.getApplicationContext()).getTracker();
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> builder = new HitBuilders.EventBuilder();
            builder.set("&ec", "PUSH_NOTIF");
            builder.set("&ea", "SIGNUP_PUSH_NOTIF_SHOWN");
            tracker.send(builder.build());
            // The shown flag is set only after the notification has been posted and tracked.
            // commit writes it to disk before returning.
            PreferenceStore.editor.putBoolean("KEY_SIGN_UP_NOTIF_SHOWN", true);
            PreferenceStore.editor.commit();
        }
    }

}
