/*
 * Handles the server's reply to an OTP request made for an EnterOtpFragment. On success it stores
 * the phone-verified flag in session preferences and finishes the activity with RESULT_OK. On a
 * network failure it clears the host's loading state and shows the OTP error.
 */
package app.login.handlers;

import android.app.Activity;

import app.common.api.ResponseCallback;
import app.util.SessionPrefs;

import com.fenroza.app.features.login.EnterOtpFragment;
import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class EnterOtpCallback extends ResponseCallback {

    public final EnterOtpFragment fragment;

    public EnterOtpCallback(EnterOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        // Expects a JSON object with a boolean "is_phone_number_verified".
        boolean isPhoneNumberVerified = ((JsonElement) data).getAsJsonObject().get("is_phone_number_verified").getAsBoolean();
        SessionPrefs.editor.putBoolean("is_phone_number_verified", isPhoneNumberVerified).commit();
        // Finishing is skipped once the fragment is detached, when getActivity() is null.
        if (fragment.isAdded() && fragment.getActivity() != null) {
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        fragment.host.setLoading(false);
        fragment.showOtpError();
    }

}
