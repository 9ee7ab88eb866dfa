package app.features.postdetails;

import android.text.Editable;

import app.common.share.SimpleTextWatcher;

import com.fenroza.app.features.posts.details.PostDetailActivity;

/**
 * Keeps the comment footer (characters left, send button) in step with the typed comment.
 */
public class CommentTextWatcher extends SimpleTextWatcher {
    public final PostDetailActivity activity;

    public CommentTextWatcher(PostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateCommentFooter();
    }
}
