/*
 * Callback for live meetup requests whose reply needs no handling: onSuccess is empty, and
 * onFailure is whatever ResponseCallback provides.
 */
package app.meetups.callbacks;

import app.common.api.ResponseCallback;
import com.google.gson.JsonElement;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

import retrofit2.Response;

public class LiveMeetupNoopCallback extends ResponseCallback<JsonElement> {


    public LiveMeetupNoopCallback(LiveMeetupActivity activity) {
    }

    @Override
    public void onSuccess(JsonElement data, Response raw) {
    }
}
