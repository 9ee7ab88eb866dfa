/*
 * Handles the server reply to posting a new comment on the post detail screen. On success it
 * clears the input, raises the activity's comment total and refreshes its display, and appends the
 * returned "comment" object to the adapter. It then syncs the details card counts, resets comment
 * state and posts a feed event. On failure it only resets state.
 */
package app.features.postdetails;

import app.common.api.ResponseCallback;
import app.model2.FeedPostEvent;

import com.fenroza.app.features.posts.details.PostDetailActivity;

import retrofit2.Call;
import retrofit2.Response;

public class PostCommentCallback extends ResponseCallback {
    public final PostDetailActivity activity;

    public PostCommentCallback(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        final com.google.gson.JsonElement baseInfo = (com.google.gson.JsonElement) data;
        activity.commentInput.setText("");
        activity.numComments++;
        activity.updateCommentTotal();
        final CommentListAdapter commentsAdapter = activity.commentsAdapter;
        // The adapter may not exist yet; the total is still raised, but the list, card and state
        // reset are skipped.
        if (commentsAdapter != null) {
            commentsAdapter.addComment(baseInfo.getAsJsonObject().get("comment"));
            activity.detailsCardHolder.updateCount(activity.numComments,  activity.commentsAdapter.getInnerItemCount());
            PostDetailActivity.resetCommentState(activity, activity.commentsAdapter.getInnerItemCount());
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new FeedPostEvent("FEED_POST"));
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        final CommentListAdapter commentsAdapter = activity.commentsAdapter;
        if (commentsAdapter != null) {
            PostDetailActivity.resetCommentState(activity, commentsAdapter.getInnerItemCount());
        }
    }
}
