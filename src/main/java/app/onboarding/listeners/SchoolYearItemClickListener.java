/*
 * Applies a tapped graduation year on the school screen: the adapter's JSON primitive is read as a
 * string and shown in the year field, gradYearSelected is set, the year list is hidden and the
 * next button is re-evaluated.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonPrimitive;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

public final class SchoolYearItemClickListener implements AdapterView.OnItemClickListener {
  public final CollectSchoolActivity activity;

  public SchoolYearItemClickListener(CollectSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CollectSchoolActivity self = activity;
    self.suppressTextWatcher = false;
    // Each year item must be a JsonPrimitive, or this cast throws.
    String year = ((JsonPrimitive) self.gradYearAdapter.items.get(position)).getAsString();
    if (year != null) {
      self.schoolYear.setText(year);
      // Once this flag is set, the Next key in SchoolEditorActionListener no longer fires the
      // drop-down.
      self.gradYearSelected = true;
    }

    self.showGradYearSuggestions(false);
    self.updateNextButtonState();
    self.updateNextButtonState();
  }
}
