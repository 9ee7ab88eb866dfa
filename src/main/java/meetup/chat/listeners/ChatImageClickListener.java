/*
 * Opens the full-screen image viewer for a chat card's picture when the picture is tapped. The URI
 * and image view are fixed when the listener is built, so binding the card to another message
 * needs a new listener. The card only supplies the context used to start the viewer.
 */
package meetup.chat.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.meetups.chat.MeetupChatItemCardView;

public final class ChatImageClickListener implements View.OnClickListener {
    public final MeetupChatItemCardView cardView;
    public final Uri imageUri;
    public final ImageView imageView;

    @Override
    public final void onClick(View v) {
        ImageViewerActivity.startWithUri(cardView.getContext(), imageUri, imageView);
    }

    public ChatImageClickListener(MeetupChatItemCardView cardView, Uri imageUri, ImageView imageView) {
        this.cardView = cardView;
        this.imageUri = imageUri;
        this.imageView = imageView;
    }
}
