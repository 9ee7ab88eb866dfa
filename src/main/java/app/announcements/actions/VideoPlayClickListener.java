/*
 * Handles a tap on a post card's play icon. It logs a FEED_CARD / VIDEO_PLAY_ICON analytics event
 * and then asks the card to open its media.
 */
package app.announcements.actions;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.announcements.AnnouncementPostCardView;

/**
 * Play video click listener
 */
public final class VideoPlayClickListener implements View.OnClickListener {
    public final AnnouncementPostCardView card;

    public VideoPlayClickListener(final AnnouncementPostCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "VIDEO_PLAY_ICON");
        this.card.openPostMedia();
    }
}
