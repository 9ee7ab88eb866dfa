/*
 * Handles taps on the request-invite link that EmailLoginCallback reveals on the email-entry
 * fragment. It opens the stored request_invite_url through the host activity.
 */
package app.login.handlers;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;

import com.fenroza.app.features.login.EnterEmailFragment;

import java.util.Objects;

public final class EnterEmailRequestInviteListener implements View.OnClickListener {
  public final EnterEmailFragment fragment;

  public EnterEmailRequestInviteListener(EnterEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    // Defaults to an empty string, so a tap does nothing until the preference is set.
    final String requestInviteUrl = AppUtils.getPref("request_invite_url", "");
    // The cast inside requires the host activity to extend BaseLocationActivity.
    if (!TextUtils.isEmpty(requestInviteUrl)) {
      ((BaseLocationActivity) fragment.requireActivity()).openInChrome(requestInviteUrl);
    }
  }
}
