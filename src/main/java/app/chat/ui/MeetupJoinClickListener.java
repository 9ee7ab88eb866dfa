/*
 * Handles a join click on the meetup tab by flagging a pending location update on the screen and
 * asking the hosting activity to check that location is enabled; the screen's context must be a
 * BaseLocationActivity or the cast throws.
 */
package app.chat.ui;

import android.view.View;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.app.features.tabscreen.MeetupTabScreen;

public final class MeetupJoinClickListener implements View.OnClickListener {

    public final MeetupTabScreen screen;

    public MeetupJoinClickListener(MeetupTabScreen meetupTabScreen) {
        this.screen = meetupTabScreen;
    }

    @Override
    public final void onClick(View view) {
        MeetupTabScreen meetupTabScreen = this.screen;
        meetupTabScreen.locationUpdatePending = true;
        ((BaseLocationActivity) meetupTabScreen.getContext()).checkLocationEnabled(true);
    }
}
