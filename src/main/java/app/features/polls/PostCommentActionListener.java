/*
 * Carries out the actions raised by the comment list on the poll details screen. Likes and unlikes
 * log an analytics event and send the request with a callback that ignores the reply. Deletes log
 * an event, send the request and remove the comment locally at once, without waiting for the
 * server. Editing and mentioning work directly on the activity's comment field.
 */
package app.features.polls;

import android.text.Spanned;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.features.postdetails.CommentListAdapter;
import app.util.AppUtils;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

public class PostCommentActionListener implements CommentListAdapter.CommentActionListener
{
    public final PollsDetailActivity activity;

    public PostCommentActionListener(PollsDetailActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Requests to show or hide the footer are ignored on this screen.
     */
    @Override
    public void setFooterVisible(boolean visible)
    {
    }


    @Override
    public void setLiked(String commentId, boolean isLiked)
    {
        // Both branches send a Google Analytics event under category POST_DETAILS; only the like
        // branch also logs an app event.
        if (isLiked)
        {
            com.google.android.gms.analytics.Tracker t = ((FenrozaApp) activity.getApplication()).getTracker();
            com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> eventBuilder = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
            eventBuilder.set("&ec", "POST_DETAILS");
            eventBuilder.set("&ea", "LIKE_POST_COMMENT");
            t.send(eventBuilder.build());
            FenrozaApp.logAppEvent(activity.getApplicationContext(), "Liked Post in PD");

            // The reply is only cast and dropped, so the list keeps whatever like state it already
            // shows whatever the server answers.
            ServiceManager.fenrozaServices.likePostComments(commentId).enqueue(new ResponseCallback()
            {
                @Override
                public void handleSuccess(Object data, Response response)
                {
                    com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;
                }
            });

        }
        else
        {
            com.google.android.gms.analytics.Tracker t = ((FenrozaApp) activity.getApplication()).getTracker();
            com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> eventBuilderUnlike = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
            eventBuilderUnlike.set("&ec", "POST_DETAILS");
            eventBuilderUnlike.set("&ea", "UNLIKE_POST_COMMENT");
            t.send(eventBuilderUnlike.build());
            // Same as the like request: the reply is not used.
            ServiceManager.fenrozaServices.unlikePostComments(commentId).enqueue(new ResponseCallback()
            {
                @Override
                public void handleSuccess(Object data, Response response)
                {
                    com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) data;
                }
            });

        }
    }

    @Override
    public void deleteComment(String commentId, int commentIndex, String deleteType)
    {
        com.google.android.gms.analytics.Tracker t = ((FenrozaApp) activity.getApplication()).getTracker();
        com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> eventBuilderDelete = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
        eventBuilderDelete.set("&ec", "POST_DETAILS");
        eventBuilderDelete.set("&ea", "DELETE_POST_COMMENT");
        t.send(eventBuilderDelete.build());

        // Delete the comment on the server
        ServiceManager.fenrozaServices.deletePollComment(commentId).enqueue(new EmptyResponseCallback(activity));

        // The row is removed and the count lowered before the server answers, so the local list
        // does not depend on the outcome of the delete request.
        activity.commentsAdapter.removeComment(commentIndex);

        // Update count of the comments
        activity.totalComments--;
        // The card's count comes from the adapter's inner item count, not from totalComments.
        activity.pollCardView.updateCommentCount(activity.commentsAdapter.getInnerItemCount());

        // Any deleteType other than DELETE or REMOVE leaves the message empty, and the toast is
        // still shown with that empty text.
        String message = "";
        if ("DELETE".equals(deleteType))
        {
            message = "Comment deleted";
        }
        else if ("REMOVE".equals(deleteType))
        {
            message = "Comment removed";
        }
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();

        // remove footer view if the number of comments is 0
        if (activity.totalComments == 0 && activity.commentFooter != null)
        {
            // The footer is removed only when totalComments reaches exactly 0 and a footer exists.
            activity.commentsAdapter.removeFooterView(activity.commentFooter);
        }

    }

    @Override
    public void startEditing(String commentId, String commentTagId, String text, com.google.gson.JsonArray mentions, int commentIndex)
    {
        // The stored comment text is HTML, so it is turned into a Spanned before it fills the
        // field, and the cursor is placed at its end.
        Spanned str = AppUtils.htmlToSpanned(text);

        activity.commentEditText.setText(str);
        activity.commentEditText.setSelection(str.length());

        // Records which comment tag and list row the text now in the field came from.
        activity.pendingCommentId = commentTagId;
        activity.pendingEditIndex = commentIndex;

        activity.showKeyboard(activity.commentEditText);
    }

    @Override
    public void mentionUser(User item)
    {
        activity.commentEditText.mentionStart = 0;
        activity.commentEditText.insertMention(item);
        activity.commentEditText.clearFocus();
        activity.showKeyboard(activity.commentEditText);
    }
}
