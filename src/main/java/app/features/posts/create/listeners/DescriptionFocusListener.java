/*
 * Shows the description focus indicator while the admin post's text field has focus, and turns off
 * autocomplete for that time. Focus on any other view, or loss of focus, hides the indicator.
 */
package app.features.posts.create.listeners;

import android.view.View;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

public final class DescriptionFocusListener implements View.OnFocusChangeListener {

  public final CreateAdminPostActivity activity;

  public DescriptionFocusListener(CreateAdminPostActivity activity) {
    this.activity = activity;
  }

  @Override public final void onFocusChange(View view, boolean hasFocus) {
    if (view == activity.postEditText && hasFocus) {
      activity.autoCompleteActive = false;
      activity.descriptionFocusIndicator.setVisibility(View.VISIBLE);
      // Posting the scroll runnable to the scroll view's message queue runs it after the current
      // focus change has been handled, not during it.
      activity.scrollView.post(new AdminScrollRunnable(activity));
    } else {
      activity.descriptionFocusIndicator.setVisibility(View.GONE);
    }
  }
}
