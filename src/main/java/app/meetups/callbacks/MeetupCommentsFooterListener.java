/*
 * Links the show-more footer of the meetup comments to MeetupDetailsActivity, which tracks the
 * loaded page range in minLoadedPage and maxLoadedPage. Both actions flush the adapter's pending
 * messages before loading.
 */
package app.meetups.callbacks;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;
import com.fenroza.app.features.posts.details.ShowMoreCommentsFooter;

/**
 * Load more comments listener
 */

public class MeetupCommentsFooterListener implements ShowMoreCommentsFooter.LoadMoreListener {
    public final MeetupDetailsActivity activity;

    public MeetupCommentsFooterListener(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadNext() {
        this.activity.commentsAdapter.flushPendingMessages();
        // Asks for the page just below the lowest one loaded, for example page 2 when
        // minLoadedPage is 3.
        this.activity.loadComments(this.activity.minLoadedPage - 1, null, false);
    }

    @Override
    public void loadLatest() {
        // Setting both bounds to 0 discards the old range before page 1 is loaded again.
        this.activity.minLoadedPage = this.activity.maxLoadedPage = 0;
        this.activity.commentsAdapter.flushPendingMessages();
        this.activity.loadComments(1, null, true);
    }
}
