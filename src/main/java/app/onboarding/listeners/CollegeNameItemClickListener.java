/*
 * Applies a tapped college suggestion on the college screen. The chosen JSON object becomes
 * selectedCollege and its name is shown as HTML-rendered text. The suggestions, keyboard and focus
 * are dismissed before the next action is re-evaluated.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;
import com.google.gson.JsonObject;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

public final class CollegeNameItemClickListener implements AdapterView.OnItemClickListener {
  public final CollectCollegeActivity activity;

  public CollegeNameItemClickListener(CollectCollegeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CollectCollegeActivity self = activity;
    self.textWatcherEnabled = false;
    self.selectedCollege = (JsonObject) self.collegeAdapter.items.get(position);
    // Each suggestion must have a string "name" member, because a missing member makes
    // getAsJsonPrimitive return null and this line throw.
    String collegeName = self.selectedCollege.getAsJsonPrimitive("name").getAsString();
    self.collegeName.setText(AppUtils.htmlToSpanned(collegeName));
    self.setCollegeSuggestionsVisible(false);
    self.hasSavedCollege = true;
    self.hideKeyboard();
    self.collegeName.clearFocus();
    self.updateNextActionState();
  }
}
