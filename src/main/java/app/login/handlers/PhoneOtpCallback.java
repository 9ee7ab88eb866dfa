/*
 * Handles the phone OTP check for an EnterOtpFragment hosted in PhoneNumberLoginActivity. On a
 * passing status it logs OTP_Success, hides the keyboard and reads access_token. In verification
 * mode the token is sent to verifyPhoneNumberWithToken, and EnterOtpCallback handles that reply;
 * otherwise the token goes to the fragment's signUp. A failing status, or a transport failure,
 * shows the OTP error and clears loading, and a transport failure also logs OTP_Fail and shows a
 * toast.
 */
package app.login.handlers;

import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.util.AppUtils;

import com.fenroza.app.features.login.EnterOtpFragment;
import com.fenroza.app.features.login.PhoneNumberLoginActivity;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class PhoneOtpCallback extends ResponseCallback {

  public final EnterOtpFragment fragment;

  public PhoneOtpCallback(EnterOtpFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    JsonElement resp = (JsonElement) response;
    JsonObject jsonObject = resp.getAsJsonObject();

    // The error path below does not touch jsonObject, so only the passing path reads access_token.
    if (ServiceManager.isStatusPass(resp, origin)) {
      Map<String, String> attributeMap = Collections.singletonMap("Loign Type", fragment.loginType);
      AppUtils.trackEvent("OTP_Success", attributeMap);
      ((PhoneNumberLoginActivity) fragment.getActivity()).hideKeyboard();
      String token = jsonObject.getAsJsonPrimitive("access_token").getAsString();
      PhoneNumberLoginActivity activityMain = (PhoneNumberLoginActivity) fragment.getActivity();
      // Chooses between verifying the number for an existing session and completing a fresh
      // sign-up with the same token.
      if (activityMain.inVerificationMode) {
        ServiceManager.fenrozaServices
            .verifyPhoneNumberWithToken(fragment.loginType, token)
            .enqueue(new EnterOtpCallback(fragment));
      } else {
        fragment.signUp(token);
      }
    } else {
      // Unlike a transport failure, no OTP_Fail event is logged for a failing status.
      fragment.showOtpError();
      fragment.host.setLoading(false);
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // The same "Loign Type" key as the success event keeps both events under one attribute.
    Map<String, String> attributeMap = Collections.singletonMap("Loign Type", fragment.loginType);
    AppUtils.trackEvent("OTP_Fail", attributeMap);

    Toast.makeText(fragment.requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
    fragment.host.setLoading(false);
    fragment.showOtpError();
  }
}
