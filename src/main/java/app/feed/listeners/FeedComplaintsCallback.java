/*
 * Receives the reply to a request made for a feed complaints card. On success it only casts the
 * body to JsonElement, which throws ClassCastException for any other type.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.feed.cardview.FeedComplaintsCard;

import com.google.gson.JsonElement;
import retrofit2.Response;

public class FeedComplaintsCallback extends ResponseCallback {

    public FeedComplaintsCallback(FeedComplaintsCard feedComplaintsCard) {
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        JsonElement body = (JsonElement) o;
    }
}
