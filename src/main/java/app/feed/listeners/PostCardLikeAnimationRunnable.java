package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedPostCardNew;
import com.fenroza.moschool.R;

public final class PostCardLikeAnimationRunnable implements Runnable {
	public final FeedPostCardNew post;

	public PostCardLikeAnimationRunnable(FeedPostCardNew feedPostCardNew) {
		this.post = feedPostCardNew;
	}


	@Override
	public final void run() {
		FeedPostCardNew feedPostCard = this.post;
		// Only when likeIcon.isAnimating() is false: loads the like prompt, rewinds to progress 0, then
		// calls playAnimation().
		if (!feedPostCard.likeIcon.isAnimating()) {
			feedPostCard.likeIcon.setAnimation(R.raw.like_click_prompt);
			feedPostCard.likeIcon.setRepeatCount(1);
			feedPostCard.likeIcon.setProgress(0.0F);
			feedPostCard.likeIcon.playAnimation();
		}
	}
}
