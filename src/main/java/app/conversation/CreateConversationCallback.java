/*
 * Receives the server's reply after a chat message is posted; its success handler only casts the
 * body to a JSON element.
 */
package app.conversation;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;

import retrofit2.Response;

public class CreateConversationCallback extends ResponseCallback {

    public CreateConversationCallback(BusinessPlaceActivity activity) {
    }

    @Override
    public void handleSuccess(Object body, Response response) {
        JsonElement res = (JsonElement) body;
    }
}
