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
        String inviteUrl = apiResponse.getAsJsonObject().getAsJsonPrimitive("id").getAsString();
        SessionPrefs.editor.putString("KEY_INVITE_FENROZA_URL", inviteUrl);
        SessionPrefs.editor.commit();
    }
}
