/*
 * Scroll listener that, on every scroll callback, passes the feed list's current vertical scroll
 * offset to the activity's static updateOverlayAlpha. Scroll-state changes are ignored.
 */
package app.conversation;

import android.widget.AbsListView;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;

public class PlaceScrollListener implements AbsListView.OnScrollListener {

    public final BusinessPlaceActivity activity;

    public PlaceScrollListener(BusinessPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The callback's own arguments are unused; the offset is read from feedListView.
        BusinessPlaceActivity.updateOverlayAlpha(this.activity, this.activity.feedListView.getCurrentScrollY());
    }
}
