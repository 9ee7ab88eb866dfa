/*
 * Adds another option row to the poll being created, then re-checks the post button because the
 * number of options has changed.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.CreatePollsActivity;

public final class CreatePollsRefreshListener implements View.OnClickListener {
    public final CreatePollsActivity activity;

    public CreatePollsRefreshListener(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreatePollsActivity pollsActivity = activity;
        pollsActivity.optionAdapter.addOption();
        pollsActivity.updatePostButton();
    }
}
