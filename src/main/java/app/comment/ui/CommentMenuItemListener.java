/*
 * Handles the choice made in a comment's popup menu, acting on the comment id, text and author id
 * captured when the menu was opened, together with the owning CommentView's listener, position and
 * mentions. Delete and remove both open CommentView's shared confirmation dialog and differ only
 * in the type string passed. Edit hands off to the listener, report opens its own yes/no dialog,
 * and view profile starts the author's profile screen.
 */
package app.comment.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.PopupMenu;

import app.common.listeners.BaseLocationActivity;
import app.ui.util.UiHelpers;

import com.fenroza.app.features.userprofile.UserProfileActivity;
import com.fenroza.moschool.R;

public class CommentMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final CommentView commentView;
    public final String commentId;
    public final String text;
    public final String authorId;

    /**
     * Values are captured when the popup is built, so the chosen action applies to the comment
     * that was bound at the time of the tap, even if the view is rebound later.
     */
    public CommentMenuItemListener(CommentView commentView, String commentId, String commentText, String creatorId) {
        this.commentView = commentView;
        this.commentId = commentId;
        this.text = commentText;
        this.authorId = creatorId;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete: {
                // Only the dialog is shown here. The listener is handed to its yes button, so
                // nothing is deleted until the user confirms.
                CommentView.showDeleteDialog( commentView.getContext(), commentId, commentView.position, "DELETE", commentView.listener);
                break;
            }
            case R.id.edit:
                // Editing passes the stored mentions and position so the listener can prefill the
                // editor and find the row again.
                commentView.listener.startEditing(commentView.parentId, commentId, text, commentView.userMentions, commentView.position);
                break;
            case R.id.remove_comment:
                CommentView.showDeleteDialog( commentView.getContext(),  commentId, commentView.position, "REMOVE", commentView.listener);
                break;
            case R.id.message:
                commentView.onMessageClicked();
                break;
            case R.id.report: {
                // setupDialogView returns the yes button of the report layout. Yes and no get
                // separate listeners, and both close this same dialog.
                Dialog dialog = new Dialog(commentView.getContext());
                ((Button) UiHelpers.setupDialogView(dialog, 1, R.layout.popup_comment_report, R.id.btnYes))
                        .setOnClickListener(new ReportConfirmListener(commentView, commentId, dialog));
                ((Button) dialog.findViewById(R.id.btnNo)).setOnClickListener(new ReportCancelListener(commentView, dialog));
                dialog.show();
                break;
            }
            case R.id.view_profile:
                // The cast requires the comment view to be hosted in a BaseLocationActivity. The
                // author id travels in the argUserID extra.
                BaseLocationActivity context = (BaseLocationActivity) commentView.getContext();
                Intent intent = new Intent(context, UserProfileActivity.class);
                intent.putExtra("argUserID", authorId);
                context.startActivity(intent);
                break;
        }
        return false;
    }



}
