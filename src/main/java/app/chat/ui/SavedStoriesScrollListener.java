/*
 * Paging scroll listener for the saved stories list: whenever the base class asks for more items,
 * it calls the activity's loadPage.
 */
package app.chat.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenroza.app.features.tabscreen.SavedStoriesActivity;

import app.ui.scroll.RecyclerPageScrollListener;

public class SavedStoriesScrollListener extends RecyclerPageScrollListener {

    public final SavedStoriesActivity activity;

    public SavedStoriesScrollListener (SavedStoriesActivity activity, LinearLayoutManager mLayoutManager) {
        super(mLayoutManager);
        this.activity = activity;
    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        // The page number and item count are ignored, so the activity must track its own paging
        // position.
        activity.loadPage();
    }
}
