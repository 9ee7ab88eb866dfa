/*
 * Makes a view's click behave like the system back action on the announcement activity.
 */
package app.announcements.actions;

import android.view.View;

import com.fenroza.app.features.announcements.AnnouncementActivity;

/**
 * Activity's back-button click listener
 */
public final class BackClickListener implements View.OnClickListener {

    public final AnnouncementActivity activity;

    public BackClickListener(final AnnouncementActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
