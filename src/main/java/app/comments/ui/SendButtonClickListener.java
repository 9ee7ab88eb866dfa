/*
 * Click listener that reads the comment input's current text and passes it to the activity's
 * sendComment, with an empty string as the second argument.
 */
package app.comments.ui;

import android.view.View;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public class SendButtonClickListener implements View.OnClickListener {

    public final ComplaintDetailActivity activity;

    public SendButtonClickListener(ComplaintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String commentText = activity.commentInput.getText().toString();
        activity. sendComment(commentText, "");

    }
}
