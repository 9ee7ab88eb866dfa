package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;
import com.fenroza.moschool.R;

public final class LikeAnimationRunnable implements Runnable {
    public final FeedVideoCard card;

    @Override // java.lang.Runnable
    public final void run() {
        FeedVideoCard feedVideoCard = this.card;
        // Runs only while likeIcon.isAnimating() is false. Progress is reset to 0 so play starts at the
        // first frame, and a repeat count of 1 plays it twice.
        if (!feedVideoCard.likeIcon.isAnimating()) {
            feedVideoCard.likeIcon.setAnimation(R.raw.like_click_prompt);
            feedVideoCard.likeIcon.setRepeatCount(1);
            feedVideoCard.likeIcon.setProgress(0.0f);
            feedVideoCard.likeIcon.playAnimation();
        }
    }

    public LikeAnimationRunnable(FeedVideoCard feedVideoCard) {
        this.card = feedVideoCard;
    }
}
