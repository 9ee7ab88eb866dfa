/*
 * Keeps the create-poll title counter current. After each edit it shows 140 minus the text length
 * and asks the activity to refresh its post button.
 */
package app.features.polls;

import android.text.Editable;

import com.fenroza.app.features.polls.CreatePollsActivity;

import app.common.share.SimpleTextWatcher;

public class TitleCharCounterWatcher extends SimpleTextWatcher {
    public final CreatePollsActivity activity;

    public TitleCharCounterWatcher(CreatePollsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The count goes negative past the limit; for example, a 150-character title shows -10.
        int charRemaining = 140 - editable.length();
        activity.postTitleCharLimit.setText(String.valueOf(charRemaining));
        activity.updatePostButton();
    }
}
