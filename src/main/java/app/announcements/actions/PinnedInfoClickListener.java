/*
 * Shows a fixed "Pinned by admin" toast, using the card's context, when the pinned-post info icon
 * is tapped.
 */
package app.announcements.actions;

import android.view.View;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.features.announcements.AnnouncementPostCardView;

/**
 * Pinned post info icon listener
 */
public final class PinnedInfoClickListener implements View.OnClickListener {

    public final AnnouncementPostCardView card;

    public PinnedInfoClickListener(final AnnouncementPostCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        FenrozaApp.showToast(this.card.context, "Pinned by admin");
    }
}
