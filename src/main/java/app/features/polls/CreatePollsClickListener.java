/*
 * Click handler that only calls confirmExit on the CreatePollsActivity given at construction. All
 * exit logic stays in that method.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.CreatePollsActivity;

public class CreatePollsClickListener implements View.OnClickListener {

    public final CreatePollsActivity activity;

    public CreatePollsClickListener(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final CreatePollsActivity activity = this.activity;
        activity.confirmExit();
    }
}
