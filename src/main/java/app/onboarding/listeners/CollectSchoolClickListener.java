/*
 * Click listener on the school screen that closes both suggestion lists by passing false to
 * setSchoolListVisible and showGradYearSuggestions, leaving any entered values untouched.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

public final class CollectSchoolClickListener implements View.OnClickListener {

    public final CollectSchoolActivity activity;

    public CollectSchoolClickListener(CollectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final CollectSchoolActivity activity = this.activity;
        activity.setSchoolListVisible(false);
        activity.showGradYearSuggestions(false);
    }
}
