/*
 * Runs when the user confirms a report: it shows a toast, queues the report request with a
 * ReportCallback, and closes the dialog.
 */
package app.comment.ui;

import android.app.Dialog;
import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.network.ServiceManager;

public class ReportConfirmListener implements View.OnClickListener {

    public final Dialog dialog;
    public final String commentId;
    public final CommentView commentView;

    public ReportConfirmListener(CommentView commentView, String commentId, Dialog dialog) {
        this.commentView = commentView;
        this.commentId = commentId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        final CommentView commentView = this.commentView;
        final String commentId = this.commentId;
        // The toast appears before the request is queued, so it shows no matter what the server
        // answers.
        FenrozaApp.showToast(commentView.getContext(), "Comment reported for moderation");
        ServiceManager.fenrozaServices.reportSpanPostComment(commentId).enqueue(new ReportCallback(commentView));
        dialog.dismiss();
    }
}
