/*
 * Paging scroll listener for the content moderation list that asks the fragment for more posts.
 */
package app.admincontrol.fragments.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.admincontrol.fragments.ContentModerationFragment;

public class ContentScrollListener extends RecyclerPageScrollListener {

    public final ContentModerationFragment fragment;

    public ContentScrollListener(ContentModerationFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int currentPage, int totalItemsCount) {
        // The page and item counts passed in are unused. Loads start only after the first page has
        // arrived, so scrolling earlier starts nothing.
        if (fragment.firstPageLoaded) {
            fragment.loadPosts();
        }
    }
}
