/*
 * Callback for the status update request whose success handler only casts the body to a
 * JsonElement, so a successful reply changes no state here.
 */
package app.account.ui;

import com.fenroza.app.features.account.UpdateUserStatusActivity;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class StatusUpdateCallback extends ResponseCallback {

    public StatusUpdateCallback(UpdateUserStatusActivity updateUserStatusActivity) {
    }

    @Override
    public void handleSuccess(Object object, Response response) {
        JsonElement responseBean = (JsonElement) object;
    }
}
