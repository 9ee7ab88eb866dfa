/*
 * Connects the option adapter's change events to the poll creation screen it holds.
 */
package app.features.polls;

import com.fenroza.app.features.polls.CreatePollsActivity;
import com.fenroza.app.features.polls.CreatePollsOptionAdapter;

public final class CreatePollsOptionListener implements CreatePollsOptionAdapter.OptionChangeListener {
    public final CreatePollsActivity activity;

    public CreatePollsOptionListener(CreatePollsActivity activity) {
        this.activity = activity;
    }
}
