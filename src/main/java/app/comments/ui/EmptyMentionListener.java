/*
 * Listener for comment actions that does nothing. The constructor ignores the activity, and every
 * callback (likes, deletes, mentions, edits and footer visibility) returns without acting, so rows
 * wired to it react to no action.
 */
package app.comments.ui;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

import app.features.postdetails.CommentListAdapter;

import com.google.gson.JsonArray;

public class EmptyMentionListener implements CommentListAdapter.CommentActionListener {
    public EmptyMentionListener(ComplaintDetailActivity complaintDetailActivity) {
    }

    @Override
    public void setLiked(String commentId, boolean isLike) {

    }

    @Override
    public void deleteComment(String commentId, int commentPosition, String action) {

    }

    @Override
    public void mentionUser(User user) {

    }

    @Override
    public void startEditing(String postId, String commentId, String comment, JsonArray mentions, int position) {

    }

    @Override
    public void setFooterVisible(boolean visible) {

    }


}
