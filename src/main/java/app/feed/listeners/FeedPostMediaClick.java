/*
 * Handles taps on a post card's media. With an empty link, it opens the post itself in the photo
 * preview; otherwise it passes the link to AppUtils.handleDeepLink.
 */
package app.feed.listeners;

import app.ui.util.UiHelpers;
import android.view.View;

import app.model.Post;
import app.util.AppUtils;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.app.features.userprofile.PhotoPreviewActivity;

import java.util.ArrayList;

public final class FeedPostMediaClick implements View.OnClickListener {
	public final FeedPostCardNew card;
	public final String link;

	@Override
	public final void onClick(View view) {
		// The link must be non-null, because isEmpty is called on it. Only an empty string selects
		// the preview path.
		if (link.isEmpty()) {
			// The card's post JSON is parsed into a Post, then passed as the only item of a
			// one-element list, together with the creator's id.
			Post post = UiHelpers.createGson().fromJson(card.postData, Post.class);
			ArrayList<Post> list = new ArrayList<>(1);
			list.add(post);
			PhotoPreviewActivity.open(card.getContext(), list, 0, post.getCreatedBy().id, "IS_USER_PHOTOS", 1, card.getClass().getSimpleName(), false);
			return;
		}
		AppUtils.handleDeepLink(card.getContext(), link);
	}

	public FeedPostMediaClick(FeedPostCardNew feedPostCardNew, String link) {
		this.card = feedPostCardNew;
		this.link = link;
	}
}
