package app.data.push;

import app.util.PreferenceStore;

/**
 * The push (FCM) token of this install, as MyFirebaseMessagingService stored it under
 * KEY_FCM_TOKEN; "" until the first token has arrived.
 */
public final class PushTokenManager {

    private PushTokenManager() {
    }

    public static String getToken() {
        return PreferenceStore.preferences.getString("KEY_FCM_TOKEN", "");
    }
}
