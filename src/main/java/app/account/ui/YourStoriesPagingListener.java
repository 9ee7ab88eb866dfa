/*
 * Paging scroll listener for the stories list that passes each load-more request to the activity's
 * loadStories, ignoring the page and item counts from the base listener; paging counters live in
 * the activity.
 */
package app.account.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;
import com.fenroza.app.features.account.YourStoriesActivity;

public class YourStoriesPagingListener extends RecyclerPageScrollListener {

    public final YourStoriesActivity activity;

    public YourStoriesPagingListener(YourStoriesActivity activity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        activity.loadStories();
    }

}
