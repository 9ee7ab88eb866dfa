package app.upload;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import com.fenroza.app.network.ServiceManager;

import app.util.PreferenceStore;

/**
 * Runs on its own thread: registers this device's push token with the server. With syncOnly the
 * stored token is sent as it is; otherwise (or when none is stored yet) a current token is first
 * asked of the push service and stored.
 */
public class FcmTokenUpdater implements Runnable {
    public final boolean syncOnly;
    public final Context context;

    public FcmTokenUpdater(boolean syncOnly, Context context) {
        this.syncOnly = syncOnly;
        this.context = context;
    }

    @Override
    public void run() {
        String token = PreferenceStore.preferences.getString("KEY_FCM_TOKEN", "");
        if (!syncOnly || TextUtils.isEmpty(token)) {
            try {
                String fresh = Tasks.await(FirebaseMessaging.getInstance().getToken());
                if (!TextUtils.isEmpty(fresh)) {
                    token = fresh;
                    PreferenceStore.editor.putString("KEY_FCM_TOKEN", token).commit();
                }
            } catch (Exception e) {
                // No push service on this device: the stored token, if any, is sent.
            }
        }
        if (TextUtils.isEmpty(token)) {
            return;
        }
        try {
            ServiceManager.fenrozaServices.registerGCMToken(token).execute();
        } catch (Exception e) {
            // Sent again on the next sync.
        }
    }
}
