/*
 * Opens media from a ChatItemRightCardView. A media URI goes to the single-player screen;
 * otherwise a stored media path opens the image viewer on the thumbnail URI.
 */
package app.chat.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.chat.ChatItemRightCardView;
import com.fenroza.app.features.toro.SinglePlayerActivity;

import java.util.Objects;

public class MediaClickListener implements View.OnClickListener {

    public final ChatItemRightCardView view;
    public final Uri mediaUri;
    public final String mediaPath;
    public final Uri thumbUri;

    public MediaClickListener(ChatItemRightCardView cardView, Uri mediaUri, String mediaPath, Uri thumbUri) {
        this.view = cardView;
        this.mediaUri = mediaUri;
        this.mediaPath = mediaPath;
        this.thumbUri = thumbUri;
    }

    @Override
    public void onClick(View view) {
        // The URI wins when its path is non-empty; mediaPath is checked only otherwise, and it
        // must then be non-null. With neither set, the click does nothing.
        if (mediaUri != null && !mediaUri.getPath().isEmpty()) {
            Context context = this.view.getContext();
            Objects.requireNonNull(this.view);
            // The card's context must be a BaseLocationActivity, which starts the player with
            // request code 100.
            Intent intent = SinglePlayerActivity.createIntent(context, 0, this.mediaUri, null);
            ((BaseLocationActivity) this.view.getContext()).startActivityForResult(intent, 100);
        } else if (!this.mediaPath.isEmpty()) {
            ImageViewerActivity.startWithUri(this.view.getContext(), this.thumbUri, this.view.chatMedia);
        }
    }

}
