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

import c.q.b.e.a.d;
import c.q.b.e.a.f;
import c.q.b.e.a.j;
import c.q.d.q_2;
import c.q.d.s_2;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.login.AppLauncherActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.app.service.AppNotificationManager.UserDropNotificationReceiver;
import com.fenroza.moschool.R;

import m.i.e.l;
import m.i.e.m_2;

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
        q_2 apiResponse = (q_2) response;
        if (!ServiceManager.isStatusPass(apiResponse, rawResponse))
            return;
        s_2 json = apiResponse.g();
        String title = json.z("title").i();
        String message = json.z("message").i();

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

            m_2 mBuilder =
                    new m_2(context, null);

            mBuilder.f(16, true);
            // FLAG_ONE_SHOT lets this PendingIntent be sent only once, so a second tap cannot
            // relaunch through it.
            mBuilder.f = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            mBuilder.d(contentTitle);
            mBuilder.c(contentMessage);
            mBuilder.e(-1);
            mBuilder.w.icon = R.mipmap.app_icon;
            mBuilder.g(bm);
            l style = new l();
            style.b(contentMessage);
            mBuilder.j(style);
            long notifyTime = System.currentTimeMillis();
            mBuilder.w.when = notifyTime;
            // A later notify from this app with id 0 replaces this notification.
            mNotificationManager.notify(0, mBuilder.a());

            j tracker = ((FenrozaApp) context.getApplicationContext()).getTracker();
            f<d> builder = new d();
            builder.b("&ec", "PUSH_NOTIF");
            builder.b("&ea", "SIGNUP_PUSH_NOTIF_SHOWN");
            tracker.b0(builder.a());
            // The shown flag is set only after the notification has been posted and tracked.
            // commit writes it to disk before returning.
            PreferenceStore.editor.putBoolean("KEY_SIGN_UP_NOTIF_SHOWN", true);
            PreferenceStore.editor.commit();
        }
    }

}
