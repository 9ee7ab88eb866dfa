/*
 * Handles the retry action of the meetup screen's loading page. It sets the load mode, zeroes both
 * page counters and reloads meetups.
 */
package app.chat.ui;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.tabscreen.MeetupTabScreen;

public final class MeetupLoadingListener implements LoadingPage.LoadingListener {
    public final MeetupTabScreen meetupTabScreen;

    public MeetupLoadingListener(MeetupTabScreen meetupTabScreen) {
        this.meetupTabScreen = meetupTabScreen;
    }

    @Override
    public final void onRetry() {
        meetupTabScreen.loadMode = 53;
        // Both counters go back to zero, so the reload starts from the first page and not from
        // where the failed load stopped.
        meetupTabScreen.currentPage = 0;
        meetupTabScreen.lastLoadedPage = 0;
        meetupTabScreen.loadMeetups(true);
    }
}
