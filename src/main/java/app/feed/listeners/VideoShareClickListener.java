/*
 * Opens a creator profile from a feed video card, using the string given at construction rather
 * than the session's user id.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedVideoCard;

public class VideoShareClickListener implements View.OnClickListener {
    public final FeedVideoCard card;
    public final String text;

    public VideoShareClickListener(FeedVideoCard card, String s) {
        this.card = card;
        this.text = s;
    }

    @Override
    public void onClick(View v) {
        this.card.openCreatorProfile(this.card.context, this.text);
    }
}
