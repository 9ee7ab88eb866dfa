/*
 * Opens a creator profile from a feed video card, using the session's user id read from
 * SessionPrefs on each click.
 */
package app.feed.listeners;

import android.view.View;

import app.util.SessionPrefs;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

public class VideoActionClickListener implements View.OnClickListener {
    public final FeedVideoCard card;

    public VideoActionClickListener(FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        this.card.openCreatorProfile(this.card.context, SessionPrefs.getUserId());
    }
}
