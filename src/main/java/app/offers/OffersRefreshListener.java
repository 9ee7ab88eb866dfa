/*
 * Swipe-to-refresh callback for the offers list that does the same reset and reload as the loading
 * page's retry.
 */
package app.offers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.offers.OffersActivity;

public final class OffersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OffersActivity activity;

    public OffersRefreshListener(OffersActivity offersActivity) {
        this.activity = offersActivity;
    }

    @Override
    public void onRefresh() {
        activity.pageNumber = 0;
        activity.requestedPage = 0;
        // Paging starts over, and further scroll loads are held back until a non-empty first page
        // comes in.
        activity.isLoaded = false;
        activity.offersRecyclerView.scrollToPosition(0);
        activity.loadPage(true);
    }
}
