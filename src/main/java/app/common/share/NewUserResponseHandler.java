/*
 * Success callback for a JSON response; it reads the KEY_NEW_USER boolean from PreferenceStore
 * with a default of true.
 */
package app.common.share;

import app.common.api.ResponseCallback;
import app.util.PreferenceStore;

import retrofit2.Response;

public final class NewUserResponseHandler extends ResponseCallback<com.google.gson.JsonElement> {

    @Override
    public void handleSuccess(com.google.gson.JsonElement body, Response response) {
        PreferenceStore.preferences.getBoolean("KEY_NEW_USER", true);
    }

}
