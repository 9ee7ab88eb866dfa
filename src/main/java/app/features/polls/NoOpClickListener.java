/*
 * Click listener whose onClick does nothing, so a view it is attached to ignores clicks.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.PollsActivity;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(PollsActivity activity) {
    }

    @Override
    public void onClick(View view) {

    }
}
