/*
 * Infinite-scroll hook for the claimed-offers list. The RecyclerPageScrollListener base class
 * calls loadMore, and this passes the request on to the activity's loadPage once a first page has
 * loaded.
 */
package app.offers;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.offers.ClaimedOffersActivity;

public class ClaimedOffersScrollListener extends RecyclerPageScrollListener {
    public final ClaimedOffersActivity claimedOffersActivity;

    /**
     * No scroll-distance handling is needed for this list.
     */
    @Override
    public void onPostScroll(int totalDxScroll, int totalDyScroll) {
    }

    public ClaimedOffersScrollListener(ClaimedOffersActivity claimedOffersActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.claimedOffersActivity = claimedOffersActivity;
    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        // isLoaded stays false until a non-empty first page arrives, so scrolling during a refresh
        // or retry sends no extra requests. The base class's page and item counts are ignored
        // because the activity tracks its own page.
        if (this.claimedOffersActivity.isLoaded) {
            this.claimedOffersActivity.loadPage();
        }
    }
}
