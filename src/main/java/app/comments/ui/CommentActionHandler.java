/*
 * Handles the actions a comment row raises on the complaint detail screen by working directly on
 * the activity's shared fields. Likes, unlikes and deletes each send an analytics event and then
 * fire a server call whose successful reply is ignored. A delete also updates the list, the
 * comment count and the footer straight away, without waiting for the server. Mention and edit
 * actions load text and mention spans into the activity's comment input. setFooterVisible shows or
 * hides the top link view.
 */
package app.comments.ui;

import android.view.View;
import android.widget.Toast;

import app.features.postdetails.CommentListAdapter;
import app.ui.mention.MentionUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.app.network.ServiceManager;

import app.common.api.ResponseCallback;

import java.util.Objects;

import retrofit2.Response;

public class CommentActionHandler implements CommentListAdapter.CommentActionListener {
    public final ComplaintDetailActivity activity;

    public CommentActionHandler(ComplaintDetailActivity complaintDetailActivity) {
        this.activity = complaintDetailActivity;
    }

    @Override
    public void setLiked(String commentId, boolean isLike) {
        // A like sends a POST_DETAILS/LIKE_POST_COMMENT event, logs an app event and enqueues the
        // like call. The return keeps the unlike path below from also running.
        if (isLike) {
            Tracker tracker = ((FenrozaApp) activity.getApplication()).getTracker();
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.set("&ec", "POST_DETAILS");
            eventBuilder.set("&ea", "LIKE_POST_COMMENT");
            tracker.send(eventBuilder.build());
            FenrozaApp.logAppEvent(activity.getApplicationContext(), "Liked Post in PD");
            ServiceManager.fenrozaServices.likePostComments(commentId).enqueue(new ResponseCallback<JsonElement>() {
                @Override
                public void handleSuccess(JsonElement responseBody, Response<?> response) {
                }
            });
            return;
        }

            // An unlike sends the same event category and action as a like, but it logs no app
            // event before enqueueing the unlike call.
            Tracker tracker = ((FenrozaApp) activity.getApplication()).getTracker();
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.set("&ec", "POST_DETAILS");
            eventBuilder.set("&ea", "LIKE_POST_COMMENT");
            tracker.send(eventBuilder.build());
            ServiceManager.fenrozaServices.unlikePostComments(commentId).enqueue(new ResponseCallback<JsonElement>() {
                @Override
                public void handleSuccess(JsonElement responseBody, Response<?> response) {

                }
            });

    }

    @Override
    public void deleteComment(String commentId, int commentPosition, String action) {
        Tracker tracker = ((FenrozaApp) activity.getApplication()).getTracker();
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.set("&ec", "POST_DETAILS");
        eventBuilder.set("&ea", "DELETE_POST_COMMENT");
        tracker.send(eventBuilder.build());
        // The row is removed and the count lowered right after the call is enqueued, so the screen
        // changes whatever the server later answers; the callback does nothing with the reply.
        ServiceManager.fenrozaServices.deletePostComment(commentId).enqueue(new ComplaintDetailCallback(activity));
        activity.adapter.removeComment(commentPosition);
        activity.commentCount--;
        // The video helper gets the new count and the adapter's inner item count, so it stays in
        // step with the removed row.
        activity.videoHelper.updateCount(activity.commentCount, activity.adapter.getInnerItemCount());
        // Any action other than DELETE or REMOVE leaves the message empty, and the toast is still
        // shown with that empty text.
        String message = "";
        if ("DELETE".equals(action)) {
            message = "Comment deleted";
        } else if ("REMOVE".equals(action)) {
            message = "Comment removed";
        }
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // The footer is removed only when the count lands exactly on 0, for example when the one
        // remaining comment is deleted. A null footer is skipped.
        if (activity.commentCount == 0 && activity.commentsFooter != null) {
            activity.adapter.removeFooterView(activity.commentsFooter);
        }
    }

    @Override
    public void mentionUser(User user) {
        activity.commentInput.mentionStart = 0;
        activity.commentInput.insertMention(user);
        activity.commentInput.clearFocus();
        activity.showKeyboard(activity.commentInput);
    }

    @Override
    public void startEditing(String postId, String commentId, String comment, JsonArray mentions, int position) {
        // The comment text is set first, so the mention names are already in the input when the
        // loop below restores their spans.
        activity.commentInput.setText(comment);
        Gson mentionGson = new GsonBuilder().create();
        // Each mention's name in the loaded text gets its mention span back, so the edit sends the
        // mention again. onMentionReset runs once per mention in the list. An empty list leaves
        // the input's mention state untouched.
        for (int i = 0; i < mentions.size(); i++) {
            JsonObject mentionObj = (JsonObject) mentions.get(i);
            MentionUtils mentionUtils = mentionGson.fromJson(mentionObj, MentionUtils.class);
            Objects.requireNonNull(mentionUtils);
            activity.commentInput.restoreMention(mentionUtils);
            activity.commentInput.onMentionReset();
        }
        // Puts the cursor at the end of the loaded text, for example at index 11 for an
        // 11-character comment.
        activity.commentInput.setSelection(comment.length());
        // These stay set on the activity and record which comment id and which list position the
        // loaded text belongs to.
        activity.editingCommentId = commentId;
        activity.editingIndex = position;
        activity.showKeyboard(activity.commentInput);

    }

    @Override
    public void setFooterVisible(boolean visible) {
        // With no top link view this does nothing. Otherwise true shows the view, and false uses
        // GONE so the view also leaves the layout.
        if (activity.topLinkView != null) {
            if (visible) {
                activity.topLinkView.setVisibility(View.VISIBLE);
            } else {
                activity.topLinkView.setVisibility(View.GONE);
            }
        }
    }
}
