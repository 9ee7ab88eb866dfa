/*
 * Opens a post's "preview_link" URL through the app's deep-link handler, then logs a FEED_CARD /
 * READ_FULL_ARTICLE analytics event.
 */
package app.announcements.actions;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.announcements.AnnouncementPostCardView;

import app.util.AppUtils;

/**
 * Read link article click listener
 */
public final class ReadArticleClickListener implements View.OnClickListener {
    public final AnnouncementPostCardView card;

    public ReadArticleClickListener(final AnnouncementPostCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // "preview_link" must be a JSON primitive in the post.
        final String previewUrl = this.card.postJson.getAsJsonPrimitive("preview_link").getAsString();
        AppUtils.handleDeepLink(this.card.context, previewUrl);
        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "READ_FULL_ARTICLE");

    }
}
