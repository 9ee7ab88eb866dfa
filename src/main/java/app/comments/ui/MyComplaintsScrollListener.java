/*
 * Paging scroll listener for the complaints list. On loadMore it calls the activity's
 * loadComplaints with true, but only while endReached is true, which a non-empty first page sets.
 */
package app.comments.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.scroll.RecyclerPageScrollListener;

import com.fenroza.app.features.complaints.activities.MyComplaintsActivity;

public class MyComplaintsScrollListener extends RecyclerPageScrollListener {
    public final MyComplaintsActivity activity;
    public MyComplaintsScrollListener(final MyComplaintsActivity complaintDetailActivity, final LinearLayoutManager innerLayoutManager) {
        super(innerLayoutManager);
        this.activity = complaintDetailActivity;
    }

    @Override
    public void loadMore(int page, int totalItemsCount) {
        if(activity.endReached)
            activity.loadComplaints(true);
    }
}
