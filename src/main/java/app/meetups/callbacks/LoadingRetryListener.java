/*
 * Hands the loading page's retry action to the meetup details activity, which reloads the meetup
 * by calling loadMeetup with false.
 */
package app.meetups.callbacks;

import com.fenroza.app.custom.widgets.animationutil.LoadingPage;
import com.fenroza.app.features.meetups.MeetupDetailsActivity;

public final class LoadingRetryListener implements LoadingPage.LoadingListener {
    public final MeetupDetailsActivity activity;

    @Override
    public final void onRetry() {
        this.activity.loadMeetup(false);
    }

    public LoadingRetryListener(MeetupDetailsActivity meetupDetailsActivity) {
        this.activity = meetupDetailsActivity;
    }
}
