/*
 * Handles the reply to the people network computation request; a successful reply changes nothing
 * on screen, and the activity passed in is not kept.
 */
package app.features.polls;

import com.fenroza.app.features.polls.PollsActivity;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;
import retrofit2.Response;

public class PeopleNetworkCallback extends ResponseCallback {
    public PeopleNetworkCallback(PollsActivity pollsActivity) {
    }

    @Override
    public void onSuccess(Object result, Response response) {
        JsonElement apiResponse = (JsonElement) result;
    }
}
