package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

/**
 * Switches a video card from its preview to playback: the preview image and play icon are hidden,
 * the player view is shown, and then play starts.
 */
public class FeedVideoPlayClickListener implements View.OnClickListener {

    public final FeedVideoCard card;

    public FeedVideoPlayClickListener(FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.previewImage.setVisibility(View.GONE);
        card.playerView.setVisibility(View.VISIBLE);
        card.playIcon.setVisibility(View.GONE);
        card.play();
    }
}
