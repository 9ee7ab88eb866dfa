/*
 * Handles the server reply to posting a new comment from the poll details screen. On success it
 * clears the input, raises both the activity's totalComments and the poll's comment count, appends
 * the returned comment to the adapter, and refreshes the card's count. On failure it still calls
 * onCommentPosted when an adapter exists, so the screen can finish its posting step either way.
 */
package app.features.polls;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.polls.PollsDetailActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback when a comment is posted on a poll in a poll details activity.
 */
public class CommentPostCallback extends ResponseCallback
{
    public final PollsDetailActivity activity;

    public CommentPostCallback(PollsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleSuccess(Object data, Response response)
    {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;

        // Clear the text
        activity.commentEditText.setText("");
        activity.totalComments++;

        activity.poll.setNumberOfComments(activity.poll.getNumberOfComments() + 1);
        // The two counters go up even when there is no adapter; only the list update, the card
        // count and the posted notice depend on one.
        if (activity.commentsAdapter != null)
        {
            com.google.gson.JsonObject comment = (com.google.gson.JsonObject) apiResponse.getAsJsonObject().get("comment");
            activity.commentsAdapter.addComment(comment);
            activity.pollCardView.updateCommentCount(activity.commentsAdapter.getInnerItemCount());
            PollsDetailActivity.onCommentPosted(activity, activity.commentsAdapter.getInnerItemCount());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t)
    {
        super.onFailure(call, t);
        if (activity.commentsAdapter != null)
        {
            PollsDetailActivity.onCommentPosted(activity, activity.commentsAdapter.getInnerItemCount());
        }
    }
}
