/*
 * Response handler for the app-version report that LoginCallback sends after a login; on success
 * it only casts the body to a JSON element.
 */
package app.onboarding.listeners;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class AppVersionCallback extends ResponseCallback {

    public AppVersionCallback(LoginCallback loginCallback) {

    }


    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
    }
}
