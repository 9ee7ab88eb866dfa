/*
 * Swipe-to-refresh callback for the claimed-offers list that does the same reset and reload as the
 * loading page's retry.
 */
package app.offers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.offers.ClaimedOffersActivity;

public final class ClaimedOffersRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ClaimedOffersActivity activity;

    public ClaimedOffersRefreshListener(ClaimedOffersActivity claimedOffersActivity) {
        this.activity = claimedOffersActivity;
    }

    @Override
    public void onRefresh() {
        activity.pageNumber = 0;
        activity.requestedPage = 0;
        // With isLoaded false, ClaimedOffersScrollListener requests nothing more until the
        // response handler sets it again on a non-empty first page.
        activity.isLoaded = false;
        // The list goes back to position 0 so the rows rebuilt from page 1 are shown from the top.
        activity.offersRecyclerView.scrollToPosition(0);
        activity.loadPage();
    }
}
