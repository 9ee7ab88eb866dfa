/*
 * Moves the user from the branch field toward the graduation year choice when the keyboard's Next
 * action fires. The branch field loses focus, the keyboard hides, and the year drop-down opens by
 * a simulated click unless the activity already holds a valid year.
 */
package app.onboarding.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.onboarding.CollectCollegeBranchActivity;

/**
 * {@link CollectCollegeBranchActivity} editor action listener
 */
public final class CollegeBranchEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * parent activity reference
     */
    public final CollectCollegeBranchActivity activity;

    public CollegeBranchEditorActionListener(final CollectCollegeBranchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            activity.branchName.clearFocus();
            activity.hideKeyboard();
            if (!activity.gradYearValid) {
                activity.dropDownGradYear.performClick();
            }
        }
        // Returning false leaves the action unconsumed, so the platform's default Next handling
        // also runs after these steps.
        return false;
    }
}
