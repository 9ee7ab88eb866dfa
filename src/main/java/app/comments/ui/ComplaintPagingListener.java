/*
 * Scroll listener that only pages mention suggestions. The scroll direction callbacks do nothing,
 * and loadMore asks the detail activity to fetch the requested page for the text currently held in
 * pendingText.
 */
package app.comments.ui;

import app.ui.scroll.ScrollDirectionListener;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public class ComplaintPagingListener extends ScrollDirectionListener {
    public final ComplaintDetailActivity activity;

    public ComplaintPagingListener(ComplaintDetailActivity complaintDetailActivity) {
        this.activity = complaintDetailActivity;
    }

    @Override
    public void onScrollUp() {

    }

    @Override
    public void onScrollDown() {

    }

    @Override
    public void onScrollStopped() {

    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        ComplaintDetailActivity.fetchMentions(activity,page, activity.pendingText);
    }
}
