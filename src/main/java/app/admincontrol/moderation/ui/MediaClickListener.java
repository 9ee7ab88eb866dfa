package app.admincontrol.moderation.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.admincontrol.cardview.ModerationContentCardView;
import com.fenroza.app.features.toro.SinglePlayerActivity;

public final class MediaClickListener implements View.OnClickListener {
    public final ModerationContentCardView cardView;
    public final String mediaKey;

    public MediaClickListener(ModerationContentCardView moderationContentCardView, String mediaKey) {
        this.cardView = moderationContentCardView;
        this.mediaKey = mediaKey;
    }

    @Override
    public final void onClick(View view) {
        Uri videoUri = cardView.videoUri;
        // a video takes precedence over images
        if (videoUri != null && !videoUri.getPath().isEmpty()) {
            // Uses request code 100. The cast throws if the card's context is not a
            // BaseLocationActivity.
            Intent intent = SinglePlayerActivity.createIntent(cardView.getContext(), 0, cardView.videoUri, null);
            ((BaseLocationActivity) cardView.getContext()).startActivityForResult(intent, 100);
        } else if (!mediaKey.isEmpty()) {
            // mediaKey only gates this branch, and the viewer gets the card's imageUri and media.
            // With no video and an empty key, a click does nothing.
            ImageViewerActivity.startWithUri(cardView.getContext(), cardView.imageUri, cardView.media);
        }
    }
}
