/*
 * Receives the reply to a comment report request. On success it only casts the body to JsonElement
 * and shows nothing further.
 */
package app.feed.listeners;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.feed.cardview.ProfileUserActivityCard;

import com.google.gson.JsonElement;
import retrofit2.Response;

public class ReportCommentCallback extends ResponseCallback {
    public ReportCommentCallback(ProfileUserActivityCard card) {
    }

    @Override
    public void handleSuccess(Object o, Response response) {
        JsonElement body = (JsonElement) o;
    }
}
