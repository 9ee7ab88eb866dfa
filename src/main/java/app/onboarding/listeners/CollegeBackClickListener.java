/*
 * Click handler that sends a tap on the college screen's back control to that activity's
 * onBackPressed, so it acts like the system back key.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

public final class CollegeBackClickListener implements View.OnClickListener {
  public final CollectCollegeActivity activity;

  public CollegeBackClickListener(CollectCollegeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
