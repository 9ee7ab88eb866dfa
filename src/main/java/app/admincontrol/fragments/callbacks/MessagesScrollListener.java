/*
 * Paging scroll listener for the messages moderation list that asks the fragment for more
 * messages.
 */
package app.admincontrol.fragments.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.admincontrol.fragments.MessagesModerationFragment;

public class MessagesScrollListener extends RecyclerPageScrollListener {

    public final MessagesModerationFragment fragment;

    public MessagesScrollListener(MessagesModerationFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int currentPage, int totalItemsCount) {
        // The page and item counts are unused; nothing is loaded until the fragment marks its
        // first page as loaded.
        if (fragment.firstPageLoaded) {
            fragment.loadMessages();
        }
    }
}
