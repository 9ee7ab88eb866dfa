package app.util;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import retrofit2.Response;

/**
 * Stores the returned id as the invite URL under KEY_INVITE_FENROZA_URL, committed synchronously.
 */
public final class InviteLinkCallback extends ResponseCallback {
    @Override
    public void onSuccess(Object data, Response response) {
        JsonElement apiResponse = (JsonElement) data;
        JsonElement id = apiResponse.getAsJsonObject().get("id");
        if (id == null || id.isJsonNull()) {
            return;
        }
        String inviteUrl = id.getAsString();
        SessionPrefs.editor.putString("KEY_INVITE_FENROZA_URL", inviteUrl);
        SessionPrefs.editor.commit();
    }
}
