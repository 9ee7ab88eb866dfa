/*
 * When the keyboard's Done action fires on the school name field, clears the field's focus and
 * hides the keyboard. If no graduation year is selected yet, it also opens the year drop-down by a
 * simulated click.
 */
package app.onboarding.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

/**
 * {@link CollectSchoolActivity} editor action listener
 */
public final class SchoolNameEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * parent activity reference
     */
    public final CollectSchoolActivity activity;

    public SchoolNameEditorActionListener(final CollectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus();
            activity.hideKeyboard();
            if (!activity.gradYearSelected) {
                activity.dropDown.performClick();
            }
        }
        // Returning false leaves the action unconsumed, so the default Done handling still runs
        // after these steps.
        return false;
    }
}
