/*
 * Runnable that hides LiveMeetupActivity's expiring-time header with GONE so the layout closes the
 * gap; it touches a view, so it must run on the UI thread.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class LiveMeetupHideHeaderTask implements Runnable {
    public final LiveMeetupActivity activity;

    public LiveMeetupHideHeaderTask(LiveMeetupActivity liveMeetupActivity) {
        this.activity = liveMeetupActivity;
    }

    @Override
    public final void run() {
        this.activity.expiringTimeHeader.setVisibility(View.GONE);
    }
}
