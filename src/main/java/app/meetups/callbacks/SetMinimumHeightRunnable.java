/*
 * Sets a view's minimum height to the activity's vertical margin dimension when run. The
 * activity's resources resolve that dimension in pixels.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;
import com.fenroza.moschool.R;

public class SetMinimumHeightRunnable implements Runnable {

    public final LiveMeetupActivity activity;
    public final View view;

    public SetMinimumHeightRunnable(LiveMeetupActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        view.setMinimumHeight(activity.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));
    }
}
