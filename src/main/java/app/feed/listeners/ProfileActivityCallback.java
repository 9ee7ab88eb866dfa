/*
 * Response callback for a profile activity request. It ignores its card and only casts the body to
 * a JsonElement, which throws on any other type.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;

import app.common.api.ResponseCallback;
import retrofit2.Response;

public class ProfileActivityCallback extends ResponseCallback {

    public ProfileActivityCallback(ProfileUserActivityCard profileUserActivityCard) {
    }
    @Override
    public void onSuccess(Object obj, Response response) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) obj;
    }
}
