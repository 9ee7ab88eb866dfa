/*
 * Saves user preferences from a config response when its status passes. It is used for the config
 * request made after a social sign-up, and failed calls are ignored.
 */
package app.login.handlers;

import app.common.api.ResponseCallback;
import app.util.AppUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;

import retrofit2.Call;
import retrofit2.Response;

public final class UserPrefsCallback extends ResponseCallback {
    @Override // app.common.api.ResponseCallback
    public void onFailure(Call call, Throwable t) {
    }

    @Override // app.common.api.ResponseCallback
    public void handleSuccess(Object responseBody, Response response) {
        JsonElement apiResponse = (JsonElement) responseBody;
        JsonObject json = apiResponse.getAsJsonObject();
        // A failing status leaves the stored preferences unchanged.
        if (ServiceManager.isStatusPass(apiResponse, response)) {
            AppUtils.saveUserPrefs(json);
        }
    }
}
