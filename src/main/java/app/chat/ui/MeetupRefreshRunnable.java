/*
 * Runnable that turns on the meetup feed's swipe-refresh spinner when run; it starts no data load
 * itself.
 */
package app.chat.ui;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

public final class MeetupRefreshRunnable implements Runnable {

    public final MeetupTabScreen screen;

    public MeetupRefreshRunnable(MeetupTabScreen meetupTabScreen) {
        this.screen = meetupTabScreen;
    }

    @Override
    public final void run() {
        this.screen.meetupFeedSwipeRefreshLayout.setRefreshing(true);
    }
}
