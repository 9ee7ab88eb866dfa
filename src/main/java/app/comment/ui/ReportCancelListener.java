/*
 * Closes the report dialog when the user declines, without sending any request.
 */
package app.comment.ui;

import android.app.Dialog;
import android.view.View;

public class ReportCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public ReportCancelListener(CommentView commentView, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
