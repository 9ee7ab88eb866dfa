package app.notifications.card;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import retrofit2.Response;

/** Response callback that does nothing on success. */
public class EmptyResponseCallback extends ResponseCallback<JsonElement> {
    public EmptyResponseCallback(NotificationCardView context){ }

    /**
     * Only success is overridden. The response body is ignored, and every other outcome stays with
     * ResponseCallback.
     */
    @Override
    public void handleSuccess(JsonElement response, Response rawResponse) {
        // No actions needs to be taken on success
    }
}
