/*
 * Click handler on the college screen that hides the college list and the year suggestions through
 * the activity's own visibility setters.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

public final class CollegeResetClickListener implements View.OnClickListener {
  public final CollectCollegeActivity activity;

  public CollegeResetClickListener(CollectCollegeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CollectCollegeActivity self = activity;
    self.setCollegeListVisible(false);
    self.setYearSuggestionsVisible(false);
  }
}
