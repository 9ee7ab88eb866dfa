/*
 * Paging scroll listener for the polls moderation list that asks the fragment to load another
 * page.
 */
package app.admincontrol.moderation.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.admincontrol.contentmoderation.PollsModerationFragment;

public class PollsScrollListener extends RecyclerPageScrollListener {

    public final PollsModerationFragment fragment;

    public PollsScrollListener(PollsModerationFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int currentPage, int totalItemsCount) {
        // The page and item counts are unused; no page is requested until the fragment's first
        // page has loaded.
        if (fragment.firstPageLoaded) {
            fragment.loadPage();
        }
    }
}
