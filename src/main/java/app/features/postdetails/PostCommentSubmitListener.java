/*
 * Send button handler that submits the current text of the post detail comment input.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public class PostCommentSubmitListener implements View.OnClickListener {
    public final PostDetailActivity activity;

    public PostCommentSubmitListener(PostDetailActivity postDetailActivity) {
        this.activity = postDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The text is read at click time and passed on with an empty second argument; no
        // empty-text check happens here.
        this.activity.submitComment(this.activity.commentInput.getText().toString(), "");
    }
}
