/*
 * Handles the confirm button of a comment-delete dialog. On click it passes the comment id, list
 * position and name it was built with to the action listener's deleteComment, then dismisses the
 * dialog.
 */
package app.comment.ui;

import android.app.Dialog;
import android.view.View;

import app.features.postdetails.CommentListAdapter;

public final class ConfirmClickListener implements View.OnClickListener {
    public final CommentListAdapter.CommentActionListener listener;
    public final String id;
    public final int position;
    public final String name;
    public final Dialog dialog;

    public ConfirmClickListener(CommentListAdapter.CommentActionListener listener, String id, int position, String name, Dialog dialog) {
        this.listener = listener;
        this.id = id;
        this.position = position;
        this.name = name;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        listener.deleteComment(id, position, name);
        // Dismissal comes after deleteComment returns, so the dialog stays open while that call
        // runs.
        dialog.dismiss();
    }
}
