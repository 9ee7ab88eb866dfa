/*
 * Handles the phone-number login request. A passing response moves on to the OTP fragment. A
 * failing response or a failed call shows a message, stops loading and re-enables the main action.
 */
package app.login.handlers;

import android.text.TextUtils;
import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneLoginResponseCallback extends ResponseCallback {
    public final PhoneNumberLoginActivity activity;

    public PhoneLoginResponseCallback(PhoneNumberLoginActivity phoneNumberLoginActivity) {
        this.activity = phoneNumberLoginActivity;
    }

    @Override // app.common.api.ResponseCallback
    public void onFailure(Call call, Throwable t) {
        // A network or parse failure shows a generic toast instead of a server message.
        this.activity.showToast("Something went wrong");
        this.activity.setActionEnabled(true);
        this.activity.setLoading(false);
    }

    @Override // app.common.api.ResponseCallback
    public void handleSuccess(Object responseBody, Response response) {
        JsonElement apiResponse = (JsonElement) responseBody;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            // The return leaves the loading state and action button as they are, for the OTP step
            // to handle.
            this.activity.showOtpFragment();
            return;
        }
        // The server's error_message is shown as a long toast only when present and non-empty.
        // Either way, loading stops and the main action is enabled again.
        JsonObject json = apiResponse.getAsJsonObject();
        if (json.has("error_message")) {
            String errorMessage = json.get("error_message").getAsString();
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(this.activity, errorMessage, Toast.LENGTH_LONG).show();
                this.activity.setLoading(false);
            }
        }
        this.activity.setActionEnabled(true);
        this.activity.setLoading(false);
    }
}
