/*
 * Reacts to keyboard visibility changes on the place screen. The footer menu button is hidden
 * while the keyboard shows and shown again when it closes. When the keyboard opens, the feed list
 * is moved to the end of the adapter's items.
 */
package app.conversation;

import android.view.View;

import app.ui.scroll.ScrollCallbacks;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.moschool.R;

public class PlaceFooterVisibilityListener implements ScrollCallbacks {

    public final BusinessPlaceActivity activity;

    public PlaceFooterVisibilityListener(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    public void onKeyboardVisibilityChanged(final boolean visible) {

        activity.findViewById(R.id.footer_hamburger).setVisibility
                (visible ? View.GONE : View.VISIBLE);

        if (visible) {
            PlaceConversationAdapter adapter = this.activity.getPlaceAdapter();
            // With no adapter, the footer button still changes but the list is not moved.
            if (adapter != null) {
                this.activity.feedListView.setSelection(adapter.getCount());
            }

        }
    }
}
