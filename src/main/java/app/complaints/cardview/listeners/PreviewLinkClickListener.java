/*
 * Opens a card post's "preview_link" URL as a deep link on click, then logs a read-full-article
 * analytics event.
 */
package app.complaints.cardview.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.complaints.cardview.ComplaintCardView;

import app.util.AppUtils;

public class PreviewLinkClickListener implements View.OnClickListener {
    public final ComplaintCardView cardView;

    public PreviewLinkClickListener(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View v) {
        // The post must hold a primitive "preview_link"; if it is absent, getAsJsonPrimitive
        // returns null and this line throws before the event is sent.
        String url = cardView.post.getAsJsonPrimitive("preview_link").getAsString();
        AppUtils.handleDeepLink(cardView.getContext(), url);
        FenrozaApp.sendAnalyticsEvent("FEED_CARD", "READ_FULL_ARTICLE");
    }
}
