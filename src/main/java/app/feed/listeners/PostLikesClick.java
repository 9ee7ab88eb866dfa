/*
 * Handles taps on a post's like count. A nonzero num_likes opens UsersListActivity in post-like
 * mode for this post id; otherwise the tap is forwarded as a click on the whole post layout.
 */
package app.feed.listeners;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.posts.details.UsersListActivity;

public final class PostLikesClick implements View.OnClickListener {
	public final FeedPostCardNew post;

	@Override
	public final void onClick(View view) {
		// num_likes must be present as a JSON primitive. For example, 3 opens the list, while 0
		// falls through to performClick.
		if (post.postData.getAsJsonPrimitive("num_likes").getAsInt() != 0) {
			Intent intent = new Intent(post.getContext(), UsersListActivity.class);
			intent.putExtra("postId", post.postId);
			intent.putExtra("KEY_LIST_TYPE", "KEY_POST_LIKE");
			post.getContext().startActivity(intent);
			return;
		}
		post.postLayout.performClick();
	}

	public PostLikesClick(FeedPostCardNew feedPostCardNew) {
		this.post = feedPostCardNew;
	}
}
