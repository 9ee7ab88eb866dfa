/*
 * Keyboard action handler for the college field: the Next action fires the drop-down's click
 * handler, as if the user had tapped it.
 */
package app.onboarding.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.onboarding.CollectCollegeActivity;

public final class CollegeSearchActionListener implements TextView.OnEditorActionListener {
  public final CollectCollegeActivity activity;

  public CollegeSearchActionListener(CollectCollegeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    CollectCollegeActivity self = activity;
    if (actionId == EditorInfo.IME_ACTION_NEXT) {
      self.dropDown.performClick();
    }

    // Returning false marks the action as not consumed, so the system still runs its default
    // handling.
    return false;
  }
}
