/*
 * Any click on a pinned post card shows a "Pinned by admin" toast through the card's context.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.feed.cardview.FeedPostCardNew;

public final class PinnedClickListener implements View.OnClickListener {
    public final FeedPostCardNew card;

    public PinnedClickListener(FeedPostCardNew card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        FenrozaApp.showToast(this.card.getContext(), "Pinned by admin");
    }
}
