/*
 * Response callback for a poll card request. It casts the body to a JsonElement and does nothing
 * else, so a body of another type throws.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.PollsCard;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class PollsCardCallback extends ResponseCallback {

    public PollsCardCallback(PollsCard pollsCard) {
    }

    @Override
    public void onSuccess(Object obj, Response response) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) obj;
    }
}
