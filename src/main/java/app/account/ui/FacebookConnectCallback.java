/*
 * Handles the server's answer when a Facebook account is linked to verify the current user.
 * VerifyAccountListener enqueues the request and passes itself in, so the verify screen is reached
 * through owner.activity. A pass marks the user verified in session preferences and closes the
 * screen with a result. A failure shows a toast chosen by the "error" field, and each outcome
 * sends its own analytics event.
 */
package app.account.ui;

import android.widget.Toast;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.account.VerifyAccountActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import retrofit2.Response;

public class FacebookConnectCallback extends ResponseCallback {
    public final VerifyAccountListener owner;

    public FacebookConnectCallback(VerifyAccountListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object body, Response response) {
        JsonElement apiResponse = (JsonElement) body;
        // The processing indicator shown by VerifyAccountListener is hidden first, on every path
        // through this method.
        VerifyAccountActivity.setLoginProcessingVisible(owner.activity, false);
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            FenrozaApp.logAppEvent(owner.activity.getApplicationContext(), "Connect Facebook");
            FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB_REGISTERED");

            // commit() writes synchronously, so the flag is stored before the screen finishes.
            SessionPrefs.editor.putBoolean("KEY_IS_VERIFIED", true).commit();
            FenrozaApp.showToast(owner.activity.getApplicationContext(), "Account verified successfully");
            VerifyAccountActivity.finishWithResult(owner.activity);
        } else {
            JsonObject resData = apiResponse.getAsJsonObject();
            // Only the two known error codes produce a message. Any other value in "error" sends
            // no event and shows nothing.
            if (resData.has("error")) {
                String error = resData.getAsJsonPrimitive("error").getAsString();
                if ("you_need_more_friends".equals(error)) {
                    FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB_NEED_FRIENDS");

                    // getAsString also accepts a numeric field, so a min_friends of 50 yields "You
                    // have less than 50 friends" in the toast.
                    String minFriends = resData.getAsJsonPrimitive("min_friends").getAsString();
                    Toast.makeText(owner.activity.getApplicationContext(), "Account verification Failed. You have less than " + minFriends + " friends in facebook", Toast.LENGTH_LONG).show();
                } else if ("existing_account".equals(error)) {
                    FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB_EXISTING_ACCOUNT");

                    Toast.makeText(owner.activity.getApplicationContext(), "A verified Acme account already exists for this FB account. Sign in using your Facebook account", Toast.LENGTH_LONG).show();
                }
            } else {
                // A failed response with no "error" key gets the generic retry message.
                FenrozaApp.sendAnalyticsEvent("VERIFY_ACCOUNT", "CONNECT_FB_REG_FAILED");
                Toast.makeText(owner.activity.getApplicationContext(), "Something went wrong. Try again!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
