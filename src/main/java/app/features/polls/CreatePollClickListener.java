/*
 * Click handler that passes every tap to CreatePollsActivity.confirmExit, leaving the decision
 * about leaving the screen to the activity.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.CreatePollsActivity;

public class CreatePollClickListener implements View.OnClickListener
{
    public final CreatePollsActivity activity;

    public CreatePollClickListener(CreatePollsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.confirmExit();
    }
}
