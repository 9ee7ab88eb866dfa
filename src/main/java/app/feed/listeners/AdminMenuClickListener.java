/*
 * Builds and shows the admin options popup for an announcement list when its admin menu view is
 * clicked. The popup uses the menu style theme and is anchored to the list's adminMenu view. Item
 * clicks go to an AnnouncementMenuItemListener, which gets both the list and the moderate item.
 */
package app.feed.listeners;

import android.view.MenuItem;
import android.view.View;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;
import com.fenroza.moschool.R;

import java.util.Objects;

public final class AdminMenuClickListener implements View.OnClickListener {
    public final FeedAnnouncementListView listView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FeedAnnouncementListView feedAnnouncementListView = this.listView;
        Objects.requireNonNull(feedAnnouncementListView);
        androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(feedAnnouncementListView.getContext(), R.style.MenuStyle);
        androidx.appcompat.widget.PopupMenu adminPopup = new androidx.appcompat.widget.PopupMenu(themedContext, feedAnnouncementListView.adminMenu);
        adminPopup.inflate(R.menu.admin_option_menu);
        MenuItem findItem = adminPopup.getMenu().findItem(R.id.moderate);
        adminPopup.setOnMenuItemClickListener(new AnnouncementMenuItemListener(feedAnnouncementListView, findItem));
        // A visibility of 0 is View.VISIBLE, so the count is added only while its badge shows. For
        // example, a count of 3 gives the moderation string followed by " (3)".
        if (feedAnnouncementListView.moderationCount > 0 && feedAnnouncementListView.tflModerationCountContainer.getVisibility() == 0) {
            findItem.setTitle(feedAnnouncementListView.getContext().getString(R.string.moderation) + " (" + feedAnnouncementListView.moderationCount + ")");
        }
        adminPopup.show();
    }

    public AdminMenuClickListener(FeedAnnouncementListView feedAnnouncementListView) {
        this.listView = feedAnnouncementListView;
    }
}
