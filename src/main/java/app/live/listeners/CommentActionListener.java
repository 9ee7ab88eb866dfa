/*
 * Handles comment actions from the program detail screen's comment list by sending like, unlike
 * and delete requests and by changing the activity's fields and views directly. A delete updates
 * the list, the count and the footer as soon as the request is queued, not when the server
 * answers; the reply goes to DeleteCommentCallback. Mention and edit actions fill the activity's
 * comment input and show the keyboard. startEditing also stores the comment id and list position
 * on the activity, so that its later submit can be treated as an edit.
 */
package app.live.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.common.api.ResponseCallback;
import app.features.postdetails.CommentListAdapter;
import app.ui.mention.MentionUtils;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.network.ServiceManager;

import java.util.Objects;

import retrofit2.Response;

public class CommentActionListener implements CommentListAdapter.CommentActionListener {
    /**
     * The activity whose fields and views every callback here reads and changes.
     */
    public final ProgramDetailActivity activity;

    public CommentActionListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Update the like status of the comment
     * @param commentId The id of the comment
     * @param liked Whether the comment is now liked
     */
    @Override
    public void setLiked(final String commentId, final boolean liked) {
        // Like and unlike use separate endpoints. The success handlers are empty, so the shown
        // like state is not changed here.
        if (liked) {
            ServiceManager.fenrozaServices.likeProgramComment(commentId).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object body, Response response) {

                }
            });
        } else {
            ServiceManager.fenrozaServices.unlikeProgramComment(commentId).enqueue(new ResponseCallback() {
                @Override
                public void handleSuccess(Object body, Response response) {

                }
            });
        }
    }

    @Override
    public void deleteComment(final String commentId, final int position, final String action) {
        final ProgramDetailActivity activity = this.activity;
        final Context application = activity.getApplicationContext();

        ServiceManager.fenrozaServices.deleteProgramComment(commentId)
                .enqueue(new DeleteCommentCallback(activity));

        // The row, the count and the count label change right after the request is queued,
        // whatever its result.
        activity.commentAdapter.removeComment(position);
        activity.commentCount--;
        activity.refreshCommentCount();
        // Any action other than "DELETE" or "REMOVE" leaves the message empty, and the toast is
        // still shown.
        String message = "";
        if ("DELETE".equals(action))
            message = "Comment deleted";
        else if ("REMOVE".equals(action))
            message = "Comment removed";
        Toast.makeText(application, message, Toast.LENGTH_LONG).show();
        // When the count reaches zero, the post-comment footer is taken out of the list. A null
        // footer is skipped.
        if (activity.commentCount == 0 && activity.postCommentFooter != null) {
            activity.commentAdapter.removeFooterView(activity.postCommentFooter);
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
    public void startEditing(String commentId, String editingCommentId, String content, com.google.gson.JsonArray mentions, int position) {
        activity.commentInput.setText(content);
        final com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
        // Each mention entry is parsed and must be non-null, or requireNonNull throws. Its name in
        // the loaded text gets its mention span back, so the edit sends the mention again.
        // onMentionReset runs once per entry.
        for (int i=0; i < mentions.size(); i++) {
            final MentionUtils mention = gson.fromJson((com.google.gson.JsonObject) mentions.get(i), MentionUtils.class);
            Objects.requireNonNull(mention);
            activity.commentInput.restoreMention(mention);
            activity.commentInput.onMentionReset();
        }
        // Puts the cursor after the loaded text. content must be non-null, or length() throws.
        activity.commentInput.setSelection(content.length());
        // These two fields record which comment and which list row are being edited.
        activity.editingCommentId = editingCommentId;
        activity.editingIndex = position;

        activity.showKeyboard(activity.commentInput);
    }

    @Override
    public void setFooterVisible(boolean visible) {
        final ProgramDetailActivity activity = this.activity;
        final View commentInputContainer = activity.footerView;

        // A null footerView leaves everything unchanged. Hiding uses GONE, so the container takes
        // no layout space.
        if (commentInputContainer != null) {
            if (visible) {
                commentInputContainer.setVisibility(View.VISIBLE);
            } else {
                commentInputContainer.setVisibility(View.GONE);
            }
        }
    }
}
