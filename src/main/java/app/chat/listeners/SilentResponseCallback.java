/*
 * Response callback that takes a ChatActivity but keeps nothing from it. A success does nothing
 * with the data, and failures go to ResponseCallback's own onFailure.
 */
package app.chat.listeners;

import com.fenroza.app.features.chat.ChatActivity;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;
import retrofit2.Response;

public class SilentResponseCallback extends ResponseCallback {
    public SilentResponseCallback(ChatActivity chatActivity) {
    }

    @Override
    public void handleSuccess(Object data, Response resp) {
        JsonElement ob = (JsonElement) data;
    }
}
