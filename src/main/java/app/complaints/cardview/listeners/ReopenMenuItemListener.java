/*
 * Reopens a complaint from its card's popup menu: choosing the re-open item sets the card's status
 * to the localized open-status string.
 */
package app.complaints.cardview.listeners;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.fenroza.app.features.complaints.cardview.ComplaintCardView;
import com.fenroza.moschool.R;

public final class ReopenMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final ComplaintCardView cardView;

    public ReopenMenuItemListener(ComplaintCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.re_open) cardView.updateStatus(cardView.getContext().getString(R.string.complaint_status_open));
        // Returns false for every item, re-open included, so the click is reported as not
        // consumed.
        return false;
    }
}
