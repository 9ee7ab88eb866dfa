package app.features.live.listeners;

import android.text.Editable;

import app.common.share.SimpleTextWatcher;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Keeps the characters-left count and the send button in step with the typed comment.
 */
public class CommentTextWatcher extends SimpleTextWatcher {
    public final ProgramDetailActivity activity;

    public CommentTextWatcher(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateCommentCounter();
    }
}
