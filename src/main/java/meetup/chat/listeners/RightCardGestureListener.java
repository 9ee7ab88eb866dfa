/*
 * Handles gestures on an outgoing (right-side) live meetup chat card, mirroring the left-card
 * listener. A double tap likes the bound item, a confirmed single tap opens attached media in the
 * player or the post image in the viewer, and a long press toggles selection using the card's
 * rootView. The captured URIs and text stay fixed for the listener's life, while item, position
 * and views are read from the card when the gesture fires.
 */
package meetup.chat.listeners;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.meetups.chat.LiveMeetupChatItemRightCardView;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import app.common.listeners.BaseLocationActivity;

public class RightCardGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LiveMeetupChatItemRightCardView cardView;
    public final Uri mediaUri;
    public final String text;
    public final Uri imageUri;

    public RightCardGestureListener(LiveMeetupChatItemRightCardView cardView, Uri mediaUri, String text, Uri imageUri) {
        super();
        this.cardView = cardView;
        this.mediaUri = mediaUri;
        this.text = text;
        this.imageUri = imageUri;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        cardView.likeItem(cardView.item);
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        Intent intent;

        // A media URI with a non-empty path takes precedence. The image viewer opens only when
        // there is no such media and text is non-empty, and text must not be null.
        if (mediaUri != null && !mediaUri.getPath().isEmpty()) {
            new Point(0, 0);
            // The card's context must be a BaseLocationActivity for the cast that follows. The
            // player is started for a result with request code 100.
            intent = SinglePlayerActivity.createIntent(cardView.getContext(), cardView.position, mediaUri, null);
            ((BaseLocationActivity) cardView.getContext()).startActivityForResult(intent, 100);
        } else if (!text.isEmpty()) {
            ImageViewerActivity.startWithUri(cardView.getContext(), imageUri, cardView.postImage);
        }

        return super.onSingleTapConfirmed(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // "longClick" tags the trigger; the outgoing card marks rootView where the incoming card
        // uses rootLayout.
        cardView.toggleSelection(cardView.currentItem, cardView.rootView, cardView.position, "longClick");
        super.onLongPress(e);
    }
}
