/*
 * Requests further pages of mention suggestions as the suggestion list scrolls. The
 * scroll-direction callbacks are empty.
 */
package app.live.listeners;

import app.ui.scroll.ScrollDirectionListener;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Paginates through users matching the current mention query
 */

public class ProgramPaginationListener extends ScrollDirectionListener {
    public final ProgramDetailActivity activity;

    public ProgramPaginationListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(int currentPage, int totalCount) {
        // The page number from the base class is passed on as is. The query is read from the
        // activity at call time, not fixed when the listener is built.
        ProgramDetailActivity.searchUsers(activity, currentPage, activity.mentionQuery);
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
}
