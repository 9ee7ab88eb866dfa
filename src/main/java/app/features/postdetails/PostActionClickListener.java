/*
 * On click, calls onCancel on the post detail activity it was built with. The clicked view is
 * ignored.
 */
package app.features.postdetails;

import android.view.View;

import com.fenroza.app.features.posts.details.PostDetailActivity;

public final class PostActionClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.onCancel();
    }

	public PostActionClickListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	private final PostDetailActivity activity;
}
