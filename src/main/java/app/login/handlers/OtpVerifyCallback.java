/*
 * Handles the reply to an OTP check for an EnterOtpFragment. A passing status hands the returned
 * access_token to the fragment's signUp. A failing status, or a transport failure, clears the
 * host's loading state and shows the OTP error.
 */
package app.login.handlers;

import android.widget.Toast;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.login.EnterOtpFragment;
import com.fenroza.app.network.ServiceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;

public class OtpVerifyCallback extends ResponseCallback {

  public final EnterOtpFragment fragment;

  public OtpVerifyCallback(EnterOtpFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleSuccess(Object response, Response origin) {
    JsonElement resp = (JsonElement) response;
    // The body is read as an object before the status check, so a non-object body throws even on
    // failure.
    JsonObject jsonObject = resp.getAsJsonObject();

    if (ServiceManager.isStatusPass(resp, origin)) {
      // access_token is read only on a passing status.
      String token = jsonObject.getAsJsonPrimitive("access_token").getAsString();
      fragment.signUp(token);
    } else {
      fragment.host.setLoading(false);
      fragment.showOtpError();
    }
  }

  @Override
  public void onFailure(Call call, Throwable t) {
    // The toast is the only difference from the failing-status path.
    Toast.makeText(fragment.requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
    fragment.host.setLoading(false);
    fragment.showOtpError();
  }
}
