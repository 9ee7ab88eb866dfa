/*
 * Handles choices in the feed sort popup. Each of the two sort items posts a FeedSortEvent on the
 * default EventBus, sets the list's sort label and logs an analytics event.
 */
package app.feed.listeners;

import android.view.MenuItem;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;
import com.fenroza.moschool.R;

import java.util.Objects;

import app.model2.FeedSortEvent;
import app.util.AppUtils;

public final class FeedSortMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final FeedAnnouncementListView listView;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        FeedAnnouncementListView feedAnnouncementListView = this.listView;
        Objects.requireNonNull(feedAnnouncementListView);
        int itemId = menuItem.getItemId();
        // new_feed maps to the key "NEW" and the label "New Posts". recent_feed maps to "ACTIVE"
        // and "Recent Activities". Any other item does nothing.
        if (itemId != R.id.new_feed) {
            if (itemId == R.id.recent_feed) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new FeedSortEvent("ACTIVE"));
                feedAnnouncementListView.feedSortType.setText("Recent Activities");
                AppUtils.logEvent("Clicked on Recent Activity");
            }
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new FeedSortEvent("NEW"));
            feedAnnouncementListView.feedSortType.setText("New Posts");
            AppUtils.logEvent("Clicked on New Posts");
        }
        // Returning false reports the click as not consumed, even when it was handled.
        return false;
    }

    public FeedSortMenuListener(FeedAnnouncementListView feedAnnouncementListView) {
        this.listView = feedAnnouncementListView;
    }
}
