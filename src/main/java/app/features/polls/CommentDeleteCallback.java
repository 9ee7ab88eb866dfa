package app.features.polls;

import app.common.api.ResponseCallback;
import com.fenroza.app.features.polls.PollsDetailActivity;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Callback when an edited comment is saved on a poll details page.
 */
public class CommentDeleteCallback extends ResponseCallback
{
    public final PollsDetailActivity activity;
    /**
     * This is the list index of the comment whose row is replaced.
     */
    public final int position;

    public CommentDeleteCallback(PollsDetailActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void handleSuccess(Object data, Response response)
    {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;

        // Clear the text
        activity.commentEditText.setText("");

        // The comment was actually edited
        // take array at given position and edit the values.
        activity.commentsAdapter.updateComment(apiResponse.getAsJsonObject().get("comment"), position);

        PollsDetailActivity.onCommentPosted(activity, position);
    }

    @Override
    public void onFailure(Call call, Throwable t)
    {
        super.onFailure(call, t);
        // onCommentPosted also runs on failure, with the same position.
        PollsDetailActivity.onCommentPosted(activity, position);
    }
}
