/*
 * Yes/no dialog for leaving poll creation: Yes finishes CreatePollsActivity, while No leaves the
 * activity untouched so editing can go on.
 */
package app.features.polls;

import android.content.Context;

import app.popup.YesNoDialog;
import com.fenroza.app.features.polls.CreatePollsActivity;

public class CreatePollsDialogListener extends YesNoDialog
{
    public final CreatePollsActivity activity;

    public CreatePollsDialogListener(CreatePollsActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onYesClicked()
    {
        activity.finish();
    }

    @Override
    public void onNoClicked()
    {

    }
}
