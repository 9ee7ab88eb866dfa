/*
 * Loads more pages of mention suggestions in the live meetup chat as that list scrolls.
 * Scroll-direction events are ignored.
 */
package app.meetups.callbacks;

import app.ui.scroll.ScrollDirectionListener;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public class LiveMeetupPagingListener extends ScrollDirectionListener {
    public final LiveMeetupActivity activity;

    public LiveMeetupPagingListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(int nextPage, int totalItemsCount) {
        // The search text is the mentionQuery stored by LiveMeetupMentionListener, so later pages
        // match the same query as page one.
        LiveMeetupActivity.fetchMentions(activity, nextPage, activity.mentionQuery);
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
