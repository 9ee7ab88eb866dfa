/*
 * Response callback for an album request whose reply is not acted on: onSuccess only casts the
 * body, and no failure handling is overridden here.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.MeetupAlbumViewActivity;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class MeetupAlbumNoopCallback extends ResponseCallback {

    public MeetupAlbumNoopCallback(MeetupAlbumViewActivity meetupAlbumViewActivity) {
        super();
    }

    @Override
    public void onSuccess(Object responseBody, Response response) {
        com.google.gson.JsonElement result = (com.google.gson.JsonElement) responseBody;
    }
}
