/*
 * Opens the profile of the card's commenter through openProfile when tapped; while commenterId is
 * null the tap is ignored.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public final class PostOpenClick implements View.OnClickListener {
	public final FeedPostCardNew post;

	public PostOpenClick(FeedPostCardNew feedPostCardNew) {
		this.post = feedPostCardNew;
	}


	@Override
	public final void onClick(View v) {
		if (post.commenterId != null) {
			post.openProfile(post.getContext(), post.commenterId);
		}
	}
}
