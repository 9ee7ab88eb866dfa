/*
 * On click, shows the upload button on the live meetup screen and then refreshes the expiry view's
 * visibility, in that order.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class MeetupActionClickListener implements View.OnClickListener {
    public final LiveMeetupActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.showUploadButton();
        this.activity.updateExpiryVisibility();
    }

    public MeetupActionClickListener(LiveMeetupActivity liveMeetupActivity) {
        this.activity = liveMeetupActivity;
    }
}
