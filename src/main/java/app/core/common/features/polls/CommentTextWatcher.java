package app.core.common.features.polls;

import android.text.Editable;

import app.common.share.SimpleTextWatcher;

import com.fenroza.app.features.polls.PollsDetailActivity;

/**
 * Keeps the poll comment footer (characters left, send button) in step with the typed comment.
 */
public class CommentTextWatcher extends SimpleTextWatcher {
    public final PollsDetailActivity activity;

    public CommentTextWatcher(PollsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSendState();
    }
}
