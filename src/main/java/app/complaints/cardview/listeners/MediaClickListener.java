/*
 * Routes a tap on a card's media: a non-video card with an image URL opens the image viewer, a
 * video card plays its video, and a non-video card with an empty URL opens the fallback link as a
 * deep link.
 */
package app.complaints.cardview.listeners;

import android.view.View;

import com.fenroza.app.common.activity.ImageViewerActivity;
import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

import app.util.AppUtils;

public final class MediaClickListener implements View.OnClickListener {
    public final ComplaintCardView cardView;
    public final String mediaUrl;
    public final String fallbackUrl;

    public MediaClickListener(ComplaintCardView cardView, String mediaUrl, String fallbackUrl) {
        this.cardView = cardView;
        this.mediaUrl = mediaUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public final void onClick(View view) {
        // mediaUrl must be non-null, and an empty string counts as no image.
        if (!mediaUrl.isEmpty() && !cardView.isVideo) {
            ImageViewerActivity.startWithUrl(cardView.getContext(), mediaUrl);
        } else {
            if (cardView.isVideo) {
                cardView.playVideo();
            } else {
                AppUtils.handleDeepLink(cardView.getContext(), fallbackUrl);
            }
        }
    }
}
