/*
 * Connects RecyclerPageScrollListener's near-end trigger to InvitePeopleFragment so that scrolling
 * fetches the next page.
 */
package app.ui.invite;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

public class LoadMoreListener extends RecyclerPageScrollListener {

    public final InvitePeopleFragment fragment;

    public LoadMoreListener(InvitePeopleFragment fragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int current_page, int totalItemsCount) {
        // Both arguments are ignored; the fragment counts its pages itself.
        fragment.loadPage();
    }
}
