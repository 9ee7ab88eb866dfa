/*
 * Retry callback for the claimed-offers loading page that resets the activity's paging state and
 * reloads the list from its start.
 */
package app.offers;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.offers.ClaimedOffersActivity;

public final class ClaimedOffersLoadingListener implements LoadingPage.LoadingListener {
    public final ClaimedOffersActivity activity;

    public ClaimedOffersLoadingListener(ClaimedOffersActivity claimedOffersActivity) {
        this.activity = claimedOffersActivity;
    }

    @Override
    public void onRetry() {
        // All three paging fields are reset before loadPage so the load starts over instead of
        // continuing from the last page. Clearing isLoaded also makes ClaimedOffersScrollListener
        // ignore scrolls until a non-empty first page arrives.
        activity.pageNumber = 0;
        activity.requestedPage = 0;
        activity.isLoaded = false;
        activity.offersRecyclerView.scrollToPosition(0);
        activity.loadPage();
    }
}
