/*
 * Loads more polls whenever the base paging scroll listener calls loadMore.
 */
package app.features.polls;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenroza.app.features.polls.PollsActivity;

import app.ui.scroll.RecyclerPageScrollListener;

public class PollsScrollListener extends RecyclerPageScrollListener {
    public final PollsActivity activity;

    public PollsScrollListener(PollsActivity activity, LinearLayoutManager manager) {
        super(manager);
        this.activity = activity;
    }

    @Override
    public void loadMore(int page, int totalItems) {
        // loadPolls takes no arguments, so the activity's own state, not page or totalItems,
        // decides what is fetched.
        activity.loadPolls();
    }
}
