/*
 * Forwards a playback tap on a post card to the card's videoCallback. It passes the player view,
 * the adapter position, the post JSON and the current playback info.
 */
package app.announcements.actions;

import android.view.View;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;

/**
 * Playback click listener
 */
public final class PlaybackClickListener implements View.OnClickListener {

    public final AnnouncementPostCardView card;

    public PlaybackClickListener(final AnnouncementPostCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, the tap does nothing.
        if (card.videoCallback != null) {
            card.videoCallback.onPlayback(card.videoPlayerView, card.getAdapterPosition(), card.postJson, card.getCurrentPlaybackInfo());
        }
    }
}
