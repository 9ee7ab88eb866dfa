/*
 * Keyboard action handler for the school field: the Next action clears focus and hides the
 * keyboard, then fires the drop-down's click handler only while no graduation year is selected.
 */
package app.onboarding.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.onboarding.CollectSchoolActivity;

public final class SchoolEditorActionListener implements TextView.OnEditorActionListener {
  public final CollectSchoolActivity activity;

  public SchoolEditorActionListener(CollectSchoolActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    CollectSchoolActivity self = activity;
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      view.clearFocus();
      self.hideKeyboard();
      if (!self.gradYearSelected) {
        self.dropDown.performClick();
      }
    }

    // Returning false leaves the action unconsumed, so the default handling still runs.
    return false;
  }
}
