/*
 * Turns taps on an incoming (left-side) live meetup chat card into actions: a double tap likes the
 * bound item, a confirmed single tap opens attached media or the post image, and a long press
 * toggles the card's selection. The URIs and text are captured when the listener is built, while
 * the item, position and views are read from the card when the gesture fires. GestureDetector
 * reports onSingleTapConfirmed only when no second tap follows, so a double tap does not also open
 * media.
 */
package meetup.chat.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.meetups.chat.LiveMeetupChatItemLeftCardView;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import app.common.listeners.BaseLocationActivity;

public class LeftCardGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final LiveMeetupChatItemLeftCardView cardView;
    public final Uri mediaUri;
    public final String text;
    public final Uri imageUri;

    public LeftCardGestureListener(LiveMeetupChatItemLeftCardView cardView, Uri mediaUri, String text, Uri imageUri) {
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
        // Media takes precedence over the image: a URI with a non-empty path starts the player,
        // and only otherwise is the text checked. text must be non-null here.
        if (mediaUri != null && !mediaUri.getPath().isEmpty()) {
            // The card's context must be a BaseLocationActivity for the cast that follows. That
            // activity receives request code 100 in its result callback.
            intent = SinglePlayerActivity.createIntent(cardView.getContext(), cardView.position, mediaUri, null);
            ((BaseLocationActivity) cardView.getContext()).startActivityForResult(intent, 100);
        } else if (!text.isEmpty()) {
            ImageViewerActivity.startWithUri(cardView.getContext(), imageUri, cardView.postImage);
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // "longClick" is passed as the trigger tag, and the incoming card uses rootLayout as the
        // view to mark.
        cardView.toggleSelection(cardView.currentItem, cardView.rootLayout, cardView.position, "longClick");
        super.onLongPress(e);
    }
}
