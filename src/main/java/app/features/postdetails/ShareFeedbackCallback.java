/*
 * Receives the reply to a share feedback request and takes no action on success; the body is cast
 * to JsonElement but not read.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;

import com.fenroza.app.features.posts.details.ShareActivity;

import retrofit2.Response;

public class ShareFeedbackCallback extends ResponseCallback {

    public ShareFeedbackCallback(ShareActivity shareActivity) {
    }

    @Override
    public void onSuccess(Object data, Response response) {
        com.google.gson.JsonElement baseInfo = (com.google.gson.JsonElement) data;
    }
}
