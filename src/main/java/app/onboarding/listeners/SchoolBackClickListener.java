/*
 * Click handler that sends a tap on the school screen's back control to that activity's
 * onBackPressed, so it acts like the system back key.
 */
package app.onboarding.listeners;

import android.view.View;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

public final class SchoolBackClickListener implements View.OnClickListener {
  public final CollectSchoolActivity activity;

  public SchoolBackClickListener(CollectSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackPressed();
  }
}
