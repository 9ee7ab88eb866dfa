/*
 * Logs SCHOOL_SEARCHHERE, then opens SearchSchoolActivity through AppUtils.launchActivity, with
 * SchoolSearchResultHandler.INSTANCE as the callback for its result.
 */
package app.onboarding.listeners;

import android.view.View;

import app.util.AppUtils;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;
import com.fenroza.app.features.search.SearchSchoolActivity;

public final class SchoolSearchClickListener implements View.OnClickListener {
  public final CollectSchoolActivity activity;

  public SchoolSearchClickListener(CollectSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AppUtils.logEvent("SCHOOL_SEARCHHERE");
    // 7458 is the request code of the school search screen
    AppUtils.launchActivity(activity, SearchSchoolActivity.class, 7458, null, SchoolSearchResultHandler.INSTANCE);
  }
}
