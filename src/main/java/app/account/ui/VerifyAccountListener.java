/*
 * Facebook login callback for the verify-account screen. On login it shows the processing
 * indicator and sends two values read from the current access token to connectFacebook.
 * FacebookConnectCallback receives the answer. Cancel and error only log an analytics event and
 * show a toast.
 */
package app.account.ui;

import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.VerifyAccountActivity;
import com.fenroza.app.network.ServiceManager;

import com.facebook.FacebookCallback;

public class VerifyAccountListener implements FacebookCallback {
    public final VerifyAccountActivity activity;

    public VerifyAccountListener(VerifyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object loginResult) {
        FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB_SUCCESS");

        VerifyAccountActivity.setLoginProcessingVisible(activity, true);
        // The login result argument is not used; the values come from AccessToken's current token
        // instead.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        String userId = accessToken.getToken().toString();
        String accessTokenString = accessToken.getUserId().toString();
        // The request runs asynchronously. This listener is handed to the callback so it can reach
        // the activity and hide the indicator.
        ServiceManager.fenrozaServices.connectFacebook(userId, accessTokenString)
                .enqueue(new FacebookConnectCallback(this));
    }

    @Override
    public void onCancel() {
        FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB_CANCELED");

        Toast.makeText(activity, "Canceled", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(FacebookException exception) {
        FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB_ERROR");

        // The exception's own message is shown to the user.
        Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
    }
}
