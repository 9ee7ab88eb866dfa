/*
 * Each tap of the feed switch toggles the filter list inside the screen's feedSwitchPopup between
 * shown and gone. The list is looked up again on every click.
 */
package client.app.core.features.interact;

import android.view.View;

import com.fenroza.app.features.tabscreen.InteractTabScreen;
import com.fenroza.moschool.R;

/**
 * Tapping the feed switch opens or closes its list of feed filters.
 */
public final class FeedSwitchPopupClickListener implements View.OnClickListener {
    public final InteractTabScreen screen;

    public FeedSwitchPopupClickListener(InteractTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        View filters = screen.feedSwitchPopup.findViewById(R.id.feed_filter_popup);
        // Any state other than VISIBLE, INVISIBLE included, opens the list. Closing uses GONE, so
        // a closed list takes no room.
        filters.setVisibility(filters.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
