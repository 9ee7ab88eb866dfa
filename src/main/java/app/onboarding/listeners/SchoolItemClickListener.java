/*
 * Applies a tapped school suggestion: it logs SCHOOL_SELECT, stores the adapter's JSON object as
 * selectedSchool, shows that school and re-evaluates the next button.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;
import com.google.gson.JsonObject;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

public final class SchoolItemClickListener implements AdapterView.OnItemClickListener {
  public final CollectSchoolActivity activity;

  public SchoolItemClickListener(CollectSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CollectSchoolActivity self = activity;
    self.suppressTextWatcher = false;
    String first = "SCHOOL_SELECT";

    AppUtils.logEvent(first);
    JsonObject school = (JsonObject) self.schoolAdapter.items.get(position);
    // The selection is stored before showSelectedSchool and updateNextButtonState, so the button
    // state is computed with the new school in place.
    self.selectedSchool = school;
    self.showSelectedSchool(school);
    self.updateNextButtonState();
  }
}
