/*
 * Loads more pages of mention suggestions on the meetup details screen as that list scrolls.
 * Scroll-direction events are ignored.
 */
package app.meetups.callbacks;

import app.ui.scroll.ScrollDirectionListener;

import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public class MeetupPagingListener extends ScrollDirectionListener {
    public final MeetupDetailsActivity activity;

    public MeetupPagingListener(MeetupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(int nextPage, int totalItemsCount) {
        // draftText holds the mention search text set by MeetupDetailsMentionListener, so later
        // pages keep the same query.
        MeetupDetailsActivity.loadMentions(activity, nextPage, activity.draftText);
    }

    @Override
    public void onScrollDown() {
        // do nothing
    }

    @Override
    public void onScrollStopped() {
        // do nothing
    }

    @Override
    public void onScrollUp() {
        // do nothing
    }
}
