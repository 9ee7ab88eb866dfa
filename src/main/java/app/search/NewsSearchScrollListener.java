/*
 * A page-scroll listener for the news search list that runs the activity's searchContent each time
 * the base class asks for more.
 */
package app.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.search.NewsSearchActivity;

public class NewsSearchScrollListener extends RecyclerPageScrollListener {

    public final NewsSearchActivity activity;

    public NewsSearchScrollListener(NewsSearchActivity activity, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMore(int currentPage, int totalItemsCount) {
        activity.searchContent();
    }
}
