/*
 * Handles the server's check of a phone number entered in EnterPhoneNumberFragment. A passing
 * status moves on to requesting an OTP. A failing reply is read for an error code and a message:
 * USER_BLACKLISTED or INVITE_NOT_FOUND reveals the request-invite area and wires its
 * request-invite and report-issue links, and any error_message is shown. A network failure shows a
 * generic error.
 */
package app.login.handlers;

import android.view.View;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.login.EnterPhoneNumberFragment;
import com.fenroza.app.network.ServiceManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneNumberCallback extends ResponseCallback {

    public final EnterPhoneNumberFragment fragment;

    public PhoneNumberCallback(EnterPhoneNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement apiResponse = (JsonElement) data;
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            fragment.requestOtp();
        } else {
            JsonObject responseObject = apiResponse.getAsJsonObject();
            if (responseObject.has("error")) {
                String errorCode = responseObject.get("error").getAsString();
                // Matching ignores case, so "invite_not_found" also counts.
                if (errorCode.equalsIgnoreCase("USER_BLACKLISTED") || errorCode.equalsIgnoreCase("INVITE_NOT_FOUND")) {
                    fragment.requestInviteView.setVisibility(View.VISIBLE);
                    fragment.textViewRequestInvite.setOnClickListener(new PhoneRequestInviteClickListener(fragment));
                    fragment.textViewReportIssue.setOnClickListener(new PhoneReportIssueClickListener(fragment));
                }
            }
            // This check is independent of the code check, so the invite area and an error message
            // can appear together.
            if (responseObject.has("error_message")) {
                String errorMessage = responseObject.get("error_message").getAsString();
                fragment.showError(errorMessage);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        fragment.showError("Something went wrong");
    }
}
