/*
 * A reusable form of the callback in SocialSignUpHelper.socialSignUp. Failures and non-passing
 * responses notify the listener, and a passing one sets up the session and restarts the app.
 */
package app.login.handlers;

import app.navigation.AppRestarter;

import android.content.Context;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public final class SocialSignUpResponseCallback extends ResponseCallback {
    public final Context context;
    public final SocialSignUpHelper.SignUpResultListener listener;

    public SocialSignUpResponseCallback(SocialSignUpHelper.SignUpResultListener signUpResultListener, Context context) {
        this.listener = signUpResultListener;
        this.context = context;
    }

    @Override // app.common.api.ResponseCallback
    public void onFailure(Call call, Throwable t) {
        this.listener.onSignUpFailed();
    }

    @Override // app.common.api.ResponseCallback
    public void handleSuccess(Object responseBody, Response response) {
        JsonElement apiResponse = (JsonElement) responseBody;
        if (!ServiceManager.isStatusPass(apiResponse, response)) {
            this.listener.onSignUpFailed();
            return;
        }
        // Unlike the inline callback, the listener hears of success before the session is set up.
        // Its work therefore runs before setup, and the context must still be a
        // BaseLocationActivity.
        this.listener.onSignUpSucceeded();
        SocialSignUpHelper.onSignUpSucceeded(apiResponse, response, this.context);
        AppRestarter.restart(this.context);
    }
}
