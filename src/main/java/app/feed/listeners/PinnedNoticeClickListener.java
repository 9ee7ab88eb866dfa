/*
 * On click, shows a toast on the video card's context saying the post was pinned by an admin.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedVideoCard;

public final class PinnedNoticeClickListener implements View.OnClickListener {
    public final FeedVideoCard card;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FenrozaApp.showToast(this.card.context, "Pinned by admin");
    }

    public PinnedNoticeClickListener(FeedVideoCard feedVideoCard) {
        this.card = feedVideoCard;
    }
}
