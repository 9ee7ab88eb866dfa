/*
 * Enable-button handler for the notification popup. It logs analytics, reports the enabled status
 * to the server, clears IS_NOTIFICATION_CLOSED, then opens the system notification settings for
 * this app. The server request is enqueued and not waited on, so the settings screen opens
 * whatever the request's outcome.
 */
package app.notifications.card;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;

import com.google.gson.JsonElement;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.notifications.NotificationPopupView;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

/**
 * Click on Enable button. Reports the enabled notifications to the server and opens the
 * app's notification settings.
 */
public class EnableNotificationsClickListener implements View.OnClickListener {
    public final NotificationPopupView popupView;

    public EnableNotificationsClickListener(NotificationPopupView popupView){
        this.popupView = popupView;
    }

    @Override
    public void onClick(final View view) {
        FenrozaApp.sendAnalyticsEvent("NOTIFICATIONS_ENABLED", "NOTIFICATIONS_ENABLED");
        // The request runs asynchronously, and its empty callback means a success changes nothing
        // locally.
        ServiceManager.fenrozaServices.updateUserNotificationStatus(true).enqueue(new ResponseCallback<JsonElement>() {
            @Override
            public void handleSuccess(JsonElement response, Response rawResponse) {
                // No action needs to be taken on success
            }
        });
        // The flag is set to false, the opposite of the Close button, and is committed before the
        // settings screen is started.
        SessionPrefs.editor.putBoolean("IS_NOTIFICATION_CLOSED", false).commit();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        // The app_package and app_uid extras and the android.provider.extra.APP_PACKAGE key all
        // name this app. The last key is the platform's EXTRA_APP_PACKAGE constant for this
        // settings action.
        intent.putExtra("app_package", popupView.getContext().getPackageName());
        intent.putExtra("app_uid", popupView.getContext().getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", popupView.getContext().getPackageName());
        // The popup view's context starts the activity, so the popup must still be attached to a
        // context when it is clicked.
        popupView.getContext().startActivity(intent);
    }
}
