/*
 * Holds the profile activity for the verify-email dialog's owner callback; it declares no methods
 * of its own.
 */
package app.features.skills;

import com.fenroza.app.features.account.VerifyEmailDialogFragment;
import com.fenroza.app.features.userprofile.UserProfileActivity;

public class VerifyEmailCallback implements VerifyEmailDialogFragment.OwnerCallback {
  public final UserProfileActivity activity;

  public VerifyEmailCallback(UserProfileActivity activity) {
    this.activity = activity;
  }
}
