/*
 * Passes the comment input's current text, with an empty link, to the activity's submitComment
 * when its view is clicked.
 */
package app.live.listeners;

import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

public class SendCommentClickListener implements View.OnClickListener {
    public final ProgramDetailActivity activity;

    public SendCommentClickListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String comment = activity.commentInput.getText().toString();
        String link = "";
        activity.submitComment(comment, link);
    }
}
