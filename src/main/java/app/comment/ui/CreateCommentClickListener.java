/*
 * Sends the text typed in CreateCommentActivity, choosing between create and edit, and between
 * event and post endpoints. A non-empty commentId on the activity means an edit. For event
 * comments, CreateCommentCallback or EditCommentCallback finish the activity on success; on
 * failure they clear isSubmitting and bring the send button back.
 */
package app.comment.ui;

import android.view.View;

import com.fenroza.app.features.comments.CreateCommentActivity;
import com.fenroza.app.network.ServiceManager;

import app.util.SessionPrefs;
import app.ui.util.UiHelpers;

public class CreateCommentClickListener implements View.OnClickListener {

    public final CreateCommentActivity activity;

    public CreateCommentClickListener(CreateCommentActivity createCommentActivity) {
        activity = createCommentActivity;

    }

    @Override
    public void onClick(View v) {
        final CreateCommentActivity activity = this.activity;
        // isSubmitting is set before the request is queued, so any further tap returns here until
        // a callback clears the flag.
        if (activity.isSubmitting)
            return;

        activity.isSubmitting = true;
        String commentText = activity.commentEditText.getText().toString();
        // The send button is swapped for the progress bar while the request is pending, and the
        // failure callbacks swap them back.
        activity.sendButton.animate().alpha(0.0f);
        activity.sendButton.setVisibility(View.GONE);
        activity.progressBar.animate().alpha(1.0f);
        activity.progressBar.setVisibility(View.VISIBLE);
        if (activity.commentType == 22) { //EVENT
            if (activity.commentId != null && activity.commentId.length() > 0)
                ServiceManager.fenrozaServices.editEventComment(activity.commentId, commentText).enqueue(new EditCommentCallback(activity));
            else
                ServiceManager.fenrozaServices.createEventComment(activity.referenceId, commentText).enqueue(new CreateCommentCallback(activity));
        } else {

            // Post comments also send the community, the Facebook-share setting and the mentions
            // as a JSON list.
            String community = SessionPrefs.getCommunity();
            boolean isSharedOnFB = SessionPrefs.isShareOnFacebookEnabled();
            String mentions = UiHelpers.toJsonList(activity.commentEditText.getMentions());
            if (activity.commentId != null && activity.commentId.length() > 0)
                ServiceManager.fenrozaServices.editPostComment(activity.commentId, commentText, "", mentions, community, isSharedOnFB).enqueue(new EditPostCommentCallback(activity));
            else
                ServiceManager.fenrozaServices.createPostComment(activity.referenceId, commentText, "", mentions, community, isSharedOnFB, "").enqueue(new CreatePostCommentCallback(activity));
        }
    }
}
