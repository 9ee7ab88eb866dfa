/*
 * Handles the keyboard action key on the college screen's text field.
 */
package app.onboarding.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

public final class CollegeEditorActionListener implements TextView.OnEditorActionListener {

    public final CollectCollegeActivity activity;

    public CollegeEditorActionListener(CollectCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        final CollectCollegeActivity activity;
        // Only the Done action is handled here; every other action goes straight to the return.
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            view.clearFocus();
            activity = this.activity;

            activity.hideKeyboard();

            /**
             * Open year list if year is not selected yet
             */
            if (!activity.hasSavedYear) {
                // When no year has been saved yet, the year drop-down is clicked in code so the
                // user moves straight on to picking a year.
                activity.dropDown.performClick();
            }
        }
        // Returning false lets the system's default editor handling run as well, including for
        // Done.
        return false;
    }
}
