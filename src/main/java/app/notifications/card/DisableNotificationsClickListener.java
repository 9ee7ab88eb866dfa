/*
 * Close-button handler for the notification popup. It logs an analytics event, stores
 * IS_NOTIFICATION_CLOSED as true in the session prefs, then hides the popup with GONE so it takes
 * no layout space.
 */
package app.notifications.card;

import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.notifications.NotificationPopupView;

/**
 * Click on Close button. Remembers that the notification popup was closed, then hides this view.
 */
public class DisableNotificationsClickListener implements View.OnClickListener{
    public final NotificationPopupView popupView;

    public DisableNotificationsClickListener(NotificationPopupView popupView){
        this.popupView = popupView;
    }

    @Override
    public void onClick(final View view) {
        FenrozaApp.sendAnalyticsEvent("NOTIFICATIONS_DISABLED","NOTIFICATIONS_DISABLED");
        // commit() writes synchronously on the calling thread, unlike apply(), so the flag is
        // saved before the popup is hidden.
        SessionPrefs.editor.putBoolean("IS_NOTIFICATION_CLOSED", true).commit();
        popupView.setVisibility(View.GONE);
    }
}
