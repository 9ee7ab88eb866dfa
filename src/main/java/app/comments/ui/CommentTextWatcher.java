package app.comments.ui;

import android.text.Editable;

import app.common.share.SimpleTextWatcher;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

/**
 * Keeps the comment footer (characters left, send button) in step with the typed comment.
 */
public class CommentTextWatcher extends SimpleTextWatcher {
    public final ComplaintDetailActivity activity;

    public CommentTextWatcher(ComplaintDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateFooterState();
    }
}
