package app.chat.listeners;

import android.view.View;
import android.widget.AbsListView;

import app.ui.scroll.PageScrollListener;

import com.fenroza.app.features.chat.ChatActivity;

public class ChatScrollListener extends PageScrollListener {
    public final ChatActivity activity;

    public ChatScrollListener(ChatActivity activity, int visibleThreshold) {
        super(visibleThreshold);
        this.activity = activity;
    }

    @Override
    public void loadMore(int page) {
        activity.loadMessages(true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        // Example: first 10, visible 8, total 50 gives 18, below 30, so the button shows. From
        // total-20 to total-1 nothing changes. The button is hidden only at the
        // very bottom.
        int lastVisible = firstVisibleItem + visibleItemCount;
        if (lastVisible < totalItemCount - 20) {
            activity.latestButton.setVisibility(View.VISIBLE);
        } else if (lastVisible == totalItemCount) {
            activity.latestButton.setVisibility(View.INVISIBLE);
        }
    }
}
