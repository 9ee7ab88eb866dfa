/*
 * Connects the meetup screen's pull-to-refresh gesture to the screen's reload after location. It
 * passes no arguments and keeps no state of its own.
 */
package app.chat.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

public final class MeetupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MeetupTabScreen meetupTabScreen;

    public MeetupRefreshListener(MeetupTabScreen meetupTabScreen) {
        this.meetupTabScreen = meetupTabScreen;
    }

    @Override
    public final void onRefresh() {
        this.meetupTabScreen.reloadAfterLocation();
    }
}
