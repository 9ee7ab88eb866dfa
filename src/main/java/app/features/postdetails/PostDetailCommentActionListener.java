/*
 * Implements the comment row callbacks for the post detail screen, tying CommentListAdapter rows
 * to the activity, the network service and analytics. Likes and deletes send an analytics event
 * and then enqueue a request. A delete also updates the list, counters and footer at once, without
 * waiting for the server. Mentions and edits go through the activity's comment input and open the
 * keyboard on it, and footer visibility calls from the adapter are mapped onto the activity's
 * topLinkView.
 */
package app.features.postdetails;

import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.posts.details.PostCommentFooterLayout;
import com.fenroza.app.features.posts.details.PostDetailActivity;
import com.fenroza.app.network.ServiceManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import retrofit2.Response;
import app.common.api.ResponseCallback;
import app.util.AppUtils;

public class PostDetailCommentActionListener implements CommentListAdapter.CommentActionListener {
    public final PostDetailActivity activity;

    public PostDetailCommentActionListener(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override // app.features.postdetails.CommentListAdapter.CommentActionListener
    public void setLiked(String commentId, boolean liked) {
        // A like sends a LIKE_POST_COMMENT event under the POST_DETAILS category plus an app event
        // log, then the like request. The early return keeps the unlike path below from also
        // running.
        if (liked) {
            Tracker tracker = ((FenrozaApp) this.activity.getApplication()).getTracker();
            HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
            eventBuilder.set("&ec", "POST_DETAILS");
            eventBuilder.set("&ea", "LIKE_POST_COMMENT");
            tracker.send(eventBuilder.build());
            FenrozaApp.logAppEvent(this.activity.getApplicationContext(), "Liked Post in PD");
            // The response is cast and dropped; nothing on screen is updated from it.
            ServiceManager.fenrozaServices.likePostComments(commentId).enqueue(new ResponseCallback() {
                @Override // app.common.api.ResponseCallback
                public void onSuccess(Object o, Response response) {
                    JsonElement jsonElement = (JsonElement) o;
                }
            });
            return;
        }
        // An unlike sends only the analytics event, with no app event log, and then the unlike
        // request.
        Tracker tracker = ((FenrozaApp) this.activity.getApplication()).getTracker();
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.set("&ec", "POST_DETAILS");
        eventBuilder.set("&ea", "UNLIKE_POST_COMMENT");
        tracker.send(eventBuilder.build());
        ServiceManager.fenrozaServices.unlikePostComments(commentId).enqueue(new ResponseCallback() {
            @Override // app.common.api.ResponseCallback
            public void onSuccess(Object o, Response response) {
                JsonElement jsonElement = (JsonElement) o;
            }
        });
    }

    @Override // app.features.postdetails.CommentListAdapter.CommentActionListener
    public void deleteComment(String commentId, int position, String action) {
        Tracker tracker = ((FenrozaApp) this.activity.getApplication()).getTracker();
        HitBuilders.HitBuilder<HitBuilders.EventBuilder> eventBuilder = new HitBuilders.EventBuilder();
        eventBuilder.set("&ec", "POST_DETAILS");
        eventBuilder.set("&ea", "DELETE_POST_COMMENT");
        tracker.send(eventBuilder.build());
        // The delete request is sent and the row is removed locally straight away;
        // DeleteCommentCallback receives the server's response.
        ServiceManager.fenrozaServices.deletePostComment(commentId).enqueue(new DeleteCommentCallback(this.activity));
        // The position is an inner position, as removeComment expects.
        this.activity.commentsAdapter.removeComment(position);
        // numComments is kept apart from the list size, and both go to the details card: if
        // numComments is 12 and five comments are loaded, deleting one passes 11 and 4.
        this.activity.numComments--;
        this.activity.updateCommentTotal();
        this.activity.detailsCardHolder.updateCount(this.activity.numComments, this.activity.commentsAdapter.getInnerItemCount());
        // An action other than "DELETE" or "REMOVE" shows an empty long toast.
        String message = "";
        if ("DELETE".equals(action)) {
            message = "Comment deleted";
        } else if ("REMOVE".equals(action)) {
            message = "Comment removed";
        }
        Toast.makeText(this.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        // Once the count reaches zero, the post comment footer is taken out of the adapter, if the
        // activity has one.
        if (this.activity.numComments == 0) {
            PostCommentFooterLayout postCommentFooterLayout = this.activity.postCommentFooter;
            if (postCommentFooterLayout != null) {
                this.activity.commentsAdapter.removeFooterView(postCommentFooterLayout);
            }
        }
    }

    @Override // app.features.postdetails.CommentListAdapter.CommentActionListener
    public void mentionUser(User user) {
        // The mention goes into the shared comment input with mentionStart set to 0, after which
        // focus is cleared and the keyboard is shown for that input.
        MentionEditText mentionEditText = this.activity.commentInput;
        mentionEditText.mentionStart = 0;
        mentionEditText.insertMention(user);
        this.activity.commentInput.clearFocus();
        PostDetailActivity postDetailActivity = this.activity;
        postDetailActivity.showKeyboard(postDetailActivity.commentInput);
    }

    @Override // app.features.postdetails.CommentListAdapter.CommentActionListener
    public void startEditing(String postId, String commentId, String text, JsonArray mentions, int position) {
        // Comment text arrives as HTML and is converted to a Spanned before it fills the input,
        // and the cursor is placed at its end.
        Spanned htmlToSpanned = AppUtils.htmlToSpanned(text);
        this.activity.commentInput.setText(htmlToSpanned);
        this.activity.commentInput.setSelection(htmlToSpanned.length());
        // These two activity fields record which comment, and which row of the list, the input is
        // now editing.
        this.activity.editingCommentId = commentId;
        this.activity.editingPosition = position;
        PostDetailActivity postDetailActivity = this.activity;
        postDetailActivity.showKeyboard(postDetailActivity.commentInput);
    }

    /**
     * CommentListAdapter calls this on every row bind, passing false for rows 0 to 4 and true from
     * row 5 on.
     */
    @Override // app.features.postdetails.CommentListAdapter.CommentActionListener
    public void setFooterVisible(boolean visible) {
        // Drives topLinkView. Nothing happens while the view is null.
        View view = this.activity.topLinkView;
        if (view != null) {
            if (visible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
