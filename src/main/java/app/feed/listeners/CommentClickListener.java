/*
 * Starts writing a comment from a feed video card by logging two analytics events and then opening
 * the card's post detail with true.
 */
package app.feed.listeners;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;

public class CommentClickListener implements View.OnClickListener {
    public final FeedVideoCard card;

    public CommentClickListener(FeedVideoCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        AppUtils.logEvent("Comment On Feed");
        // The application context is taken from the card's context field for this logging call.
        FenrozaApp.logAppEvent(this.card.context.getApplicationContext(), "Start Write Comment");
        this.card.openPostDetail(true);
    }
}
