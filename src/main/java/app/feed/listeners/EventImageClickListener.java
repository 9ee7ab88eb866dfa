/*
 * Opens the full-screen image viewer for an event card's image. It parses the event's image string
 * into a Uri and passes the card's image view along to the viewer's start call.
 */
package app.feed.listeners;

import android.net.Uri;
import android.view.View;

import app.model.MeetupItem;
import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.feed.cardview.FeedEventCardView;

import java.util.Objects;

public final class EventImageClickListener implements View.OnClickListener {
    public final FeedEventCardView card;
    public final MeetupItem post;


    public EventImageClickListener(FeedEventCardView card, MeetupItem post) {
        this.card = card;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(card);

        // Uri.parse does not validate its input, but it throws on a null image string.
        Uri imageUri = Uri.parse(post.getImage());
        ImageViewerActivity.startWithUri(card.getContext(), imageUri, card.imgInterestImage);
    }
}
