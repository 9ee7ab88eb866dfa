/*
 * Reloads the live meetup screen when its loading page reports a retry.
 */
package app.meetups.callbacks;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.meetups.LiveMeetupActivity;

/**
 * Retry call listener
 */

public class LiveMeetupRetryListener implements LoadingPage.LoadingListener {
    public final LiveMeetupActivity activity;

    public LiveMeetupRetryListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // pageRequested is cleared first. Then the meetup, its messages and the socket listeners
        // are loaded again, in that order.
        this.activity.pageRequested = 0;
        this.activity.loadMeetup(true);
        LiveMeetupActivity.loadMessages(this.activity, true);
        this.activity.registerSocketListeners();
    }
}
