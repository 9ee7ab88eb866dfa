/*
 * Opens the poll-creation screen when a feed announcement list view is clicked, using the stored
 * view's context rather than the clicked view.
 */
package app.feed.listeners;

import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;
import com.fenroza.app.features.polls.CreatePollsActivity;

public final class AnnouncementClickListener implements View.OnClickListener {
    public final FeedAnnouncementListView view;

    public AnnouncementClickListener(FeedAnnouncementListView feedAnnouncementListView) {
        this.view = feedAnnouncementListView;
    }

    @Override
    public final void onClick(View view) {
        CreatePollsActivity.start12(this.view.getContext());
    }
}
