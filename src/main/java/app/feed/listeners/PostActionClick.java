/*
 * Forwards every tap on its view to onLikeClicked of the FeedPostCardNew given at construction,
 * adding no logic of its own.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public final class PostActionClick implements View.OnClickListener {
	public final FeedPostCardNew post;

	public PostActionClick(FeedPostCardNew feedPostCardNew) {
		this.post = feedPostCardNew;
	}


	@Override
	public final void onClick(View v) {
		post.onLikeClicked();
	}
}
