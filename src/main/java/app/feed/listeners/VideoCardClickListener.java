package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

/**
 * Toggles a video card's like state on tap, leaving all of the work to FeedVideoCard.toggleLike.
 */
public final class VideoCardClickListener implements View.OnClickListener {

    public final FeedVideoCard card;

    public VideoCardClickListener(FeedVideoCard feedVideoCard) {
        this.card = feedVideoCard;
    }

    @Override
    public final void onClick(View view) {
        this.card.toggleLike();
    }
}
