/*
 * A single shared focus listener, reached through INSTANCE and holding no state, that logs the
 * SCHOOL_TYPENAME event each time a view gains focus; losing focus logs nothing.
 */
package app.onboarding.listeners;

import android.view.View;

import app.util.AppUtils;

public final class SchoolFocusChangeListener implements View.OnFocusChangeListener {
  public static final SchoolFocusChangeListener INSTANCE = new SchoolFocusChangeListener();

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    if (hasFocus) {
      AppUtils.logEvent("SCHOOL_TYPENAME ");
    }
  }
}
