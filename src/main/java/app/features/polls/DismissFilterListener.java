/*
 * Closes the topic filter popup without saving the selection or reloading polls.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.PollsActivity;

public class DismissFilterListener implements View.OnClickListener {
    public final PollsActivity activity;

    public DismissFilterListener(PollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.filterPopup.dismiss();
    }
}
