/*
 * Sends the text typed in a poll's comment box, either as an edit of an existing comment or as a
 * new comment, then shows the progress bar and refreshes the send state. The activity's
 * commentSending flag is set before any request is queued, and while it is true further submits
 * are ignored. The callbacks receive the activity so they can handle the result.
 */
package app.features.polls;

import android.view.View;
import android.widget.ProgressBar;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.polls.PollsDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import app.ui.util.UiHelpers;

public class CommentSubmitClickListener implements View.OnClickListener {
    public final PollsDetailActivity activity;

    public CommentSubmitClickListener(PollsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        final String commentText = activity.commentEditText.getMentionText();
        final PollsDetailActivity activity = this.activity;
        // A second tap while a request is in flight does nothing.
        if (!activity.commentSending) {
            // Empty or whitespace-only text is not sent, and the sending flag stays unchanged.
            if (commentText.trim().length() != 0) {
                activity.commentSending = true;
                final String commentId = activity.pendingCommentId;
                final int position = activity.pendingEditIndex;
                // Edit mode needs both a pending comment id and an edit index other than -1.
                // Otherwise a new comment is created.
                if (commentId != null && position != -1) {
                    final String mentions = UiHelpers.toJsonList(activity.commentEditText.getMentions());
                    ServiceManager.fenrozaServices.editPostComment(commentId, commentText, mentions).enqueue(new CommentDeleteCallback(activity, position));
                } else {
                    final com.google.android.gms.analytics.Tracker tracker = ((FenrozaApp) activity.getApplication()).getTracker();
                    final com.google.android.gms.analytics.HitBuilders.HitBuilder<com.google.android.gms.analytics.HitBuilders.EventBuilder> event = new com.google.android.gms.analytics.HitBuilders.EventBuilder();
                    // Analytics event with category POST_DETAILS and action CREATED_COMMENT, sent
                    // only when a new comment is created.
                    event.set("&ec", "POST_DETAILS");
                    event.set("&ea", "CREATED_COMMENT");
                    tracker.send(event.build());
                    FenrozaApp.logAppEvent(activity.getApplicationContext(), "Write Comment");
                    final String mentions = UiHelpers.toJsonList(activity.commentEditText.getMentions());
                    ServiceManager.fenrozaServices.createPollComment(activity.pollId, commentText, mentions, activity.commentSuggestion).enqueue(new CommentPostCallback(activity));
                }
                final ProgressBar progress = (ProgressBar) activity.findViewById(R.id.done_progress_bar);
                progress.setVisibility(View.VISIBLE);
                progress.animate().alpha(1.0f);
                activity.updateSendState();
            }
        }
    }
}
