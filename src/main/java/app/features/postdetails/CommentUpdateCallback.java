/*
 * Handles the server reply to editing an existing comment on the post detail screen. On success it
 * clears the input, puts the returned "comment" object into the adapter at the stored position,
 * resets comment state and posts a feed event. On failure it only resets comment state.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import app.model2.FeedPostEvent;

import com.fenroza.app.features.posts.details.PostDetailActivity;

import retrofit2.Call;
import retrofit2.Response;

public class CommentUpdateCallback extends ResponseCallback {
    public final PostDetailActivity activity;
    /**
     * Adapter position of the edited comment, used both for the row update and for the state
     * reset.
     */
    public final int position;

    public CommentUpdateCallback(PostDetailActivity postDetailActivity, int positionMsg) {
        this.activity = postDetailActivity;
        this.position = positionMsg;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        final com.google.gson.JsonElement baseInfo = (com.google.gson.JsonElement) data;
        activity.commentInput.setText("");
        activity.commentsAdapter.updateComment(baseInfo.getAsJsonObject().get("comment"), position);
        PostDetailActivity.resetCommentState(activity, position);
        org.greenrobot.eventbus.EventBus.getDefault().post(new FeedPostEvent("FEED_POST"));
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        PostDetailActivity.resetCommentState(activity, position);
    }
}
