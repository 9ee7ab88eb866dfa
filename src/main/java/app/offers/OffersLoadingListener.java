/*
 * Retry callback for the offers loading page that resets the activity's paging state and reloads
 * from the start.
 */
package app.offers;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.offers.OffersActivity;

public final class OffersLoadingListener implements LoadingPage.LoadingListener {
    public final OffersActivity activity;

    public OffersLoadingListener(OffersActivity offersActivity) {
        this.activity = offersActivity;
    }

    @Override
    public void onRetry() {
        activity.pageNumber = 0;
        activity.requestedPage = 0;
        // Clearing isLoaded blocks OffersScrollListener until OffersResponseHandler marks a
        // non-empty first page as loaded.
        activity.isLoaded = false;
        activity.offersRecyclerView.scrollToPosition(0);
        // This is the same loadPage(true) call that the scroll listener makes.
        activity.loadPage(true);
    }
}
