/*
 * Reads the stored drop-screen value from preferences and asks the network service for a user
 * message for it. The reply is handled asynchronously by a sign-up notification callback, which
 * gets this receiver and the context.
 */
package com.fenroza.app.service.AppNotificationManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.notification.callback.SignUpNotificationCallback;
import app.util.PreferenceStore;

import com.fenroza.app.network.ServiceManager;

public class UserDropNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // An unset key gives an empty string, and that empty string is still sent as the request
        // argument.
        String usrDropScreen = PreferenceStore.preferences.getString("KEY_USER_DROP_SCREEN", "");
        ServiceManager.fenrozaServices.getUserMessaging(usrDropScreen)
                .enqueue(new SignUpNotificationCallback(this, context));
    }
}
