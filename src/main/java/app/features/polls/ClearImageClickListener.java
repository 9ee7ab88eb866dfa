/*
 * Removes the chosen background image from the poll being created, clearing both the displayed
 * background and the URL that submit would send.
 */
package app.features.polls;

import android.view.View;

import com.fenroza.app.features.polls.CreatePollsActivity;

public final class ClearImageClickListener implements View.OnClickListener {
    public final CreatePollsActivity activity;

    public ClearImageClickListener(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreatePollsActivity pollsActivity = this.activity;
        pollsActivity.backgroundImageUrl = null;
        pollsActivity.setBackground(null);
    }
}
