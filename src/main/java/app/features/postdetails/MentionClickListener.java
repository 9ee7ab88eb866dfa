/*
 * On click, sends the comment input's mention text as a comment through the post detail activity,
 * with an empty string as the second argument.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public final class MentionClickListener implements View.OnClickListener {
	@Override
    public final void onClick(View view) {
        activity.submitComment(activity.commentInput.getMentionText(), "");
    }

	public MentionClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	private final PostDetailActivity activity;
}
