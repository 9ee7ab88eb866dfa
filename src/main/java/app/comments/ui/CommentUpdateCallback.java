/*
 * Applies the server's reply to an edited comment in the complaint detail screen, using the list
 * position captured when the request was made.
 */
package app.comments.ui;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

import app.common.api.ResponseCallback;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.Response;

public class CommentUpdateCallback extends ResponseCallback {
    public final ComplaintDetailActivity activity;
    /**
     * Adapter index of the edited comment; success and failure both reset the comment state at
     * this index.
     */
    public final int position;

    public CommentUpdateCallback(ComplaintDetailActivity activity, int position) {

        this.activity = activity;
        this.position = position;
    }

    @Override
    public void handleSuccess(Object data, Response response) {
        JsonElement mResponse = (JsonElement) data;
        activity.commentInput.setText("");
        // The body must be a JSON object with a "comment" member, because getAsJsonObject throws
        // for any other element kind.
        activity.adapter.updateComment(mResponse.getAsJsonObject().get("comment"), position);
        ComplaintDetailActivity.resetCommentState(activity, position);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ComplaintDetailActivity.resetCommentState(activity, position);
    }
}
