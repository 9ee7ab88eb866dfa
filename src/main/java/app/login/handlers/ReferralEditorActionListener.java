/*
 * Lets the keyboard's Go key on the referral-code field act like a tap on the screen's next
 * action, so both paths run the same click handling.
 */
package app.login.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.fenroza.app.features.login.CollectReferralCodeActivity;

import java.util.Objects;

public final class ReferralEditorActionListener implements TextView.OnEditorActionListener {
  public final CollectReferralCodeActivity activity;

  public ReferralEditorActionListener(CollectReferralCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    Objects.requireNonNull(activity);
    // Only IME_ACTION_GO is handled; returning false for other actions leaves them to the default
    // behavior.
    if (actionId == EditorInfo.IME_ACTION_GO) {
      View button = activity.nextAction;
      // performClick runs whatever click listener is set on the next action, as a real tap would.
      button.performClick();
      return true;
    }
    return false;
  }
}
