/*
 * Click handler that hides the live meetup's entry question view by calling setVisible(false) on
 * it.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.LiveMeetupActivity;

public final class LiveMeetupQuestionClickListener implements View.OnClickListener {

    public final LiveMeetupActivity activity;

    public LiveMeetupQuestionClickListener(LiveMeetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.entryQuestionView.setVisible(false);
    }
}
