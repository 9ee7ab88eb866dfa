/*
 * Keeps only one suggestion list open on the college screen: gaining focus hides the year list,
 * and losing focus hides the college list.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

public final class CollegeFocusChangeListener implements View.OnFocusChangeListener {

    public final CollectCollegeActivity activity;

    public CollegeFocusChangeListener(CollectCollegeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.setYearSuggestionsVisible(false);
            return;
        }
        activity.setCollegeSuggestionsVisible(false);
    }
}
