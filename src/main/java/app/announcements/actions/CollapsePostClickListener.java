/*
 * Opens the detail screen of the announcement post card the listener was built with, passing false
 * to openPostDetail.
 */
package app.announcements.actions;

import android.view.View;

import com.fenroza.app.features.announcements.AnnouncementPostCardView;

/**
 * Post card click listener
 */
public final class CollapsePostClickListener implements View.OnClickListener {
    public final AnnouncementPostCardView card;

    public CollapsePostClickListener(final AnnouncementPostCardView card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        card.openPostDetail(false);
    }
}
