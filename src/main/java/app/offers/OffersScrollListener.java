/*
 * Infinite-scroll hook for the offers list. The base class calls loadMore, and this calls the
 * activity's loadPage(true) once a first page has loaded.
 */
package app.offers;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.offers.OffersActivity;

public class OffersScrollListener extends RecyclerPageScrollListener {
    public final OffersActivity offersActivity;

    /**
     * No scroll-distance handling is needed for this list.
     */
    @Override
    public void onPostScroll(int totalDxScroll, int totalDyScroll) {
    }

    public OffersScrollListener(OffersActivity offersActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.offersActivity = offersActivity;
    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        // Until isLoaded is set by a non-empty first page, scroll requests are dropped. The base
        // class's page and item counts are ignored.
        if (this.offersActivity.isLoaded) {
            this.offersActivity.loadPage(true);
        }
    }
}
