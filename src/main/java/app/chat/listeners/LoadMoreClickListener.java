/*
 * Click handler for the load-more footer that asks its ChatRequestListFragment for the next page.
 * The fragment ignores the request while a load is running or once paging has ended.
 */
package app.chat.listeners;

import android.view.View;

public class LoadMoreClickListener implements View.OnClickListener {

    public final ChatRequestListFragment fragment;

    public LoadMoreClickListener(ChatRequestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ChatRequestListFragment chatRequestListFragment = this.fragment;
        chatRequestListFragment.loadChatRequests();
    }
}
