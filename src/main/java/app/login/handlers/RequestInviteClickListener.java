/*
 * Handles taps on the request-invite link on the referral-code screen. It opens the stored
 * request_invite_url in the browser through the activity's openInChrome.
 */
package app.login.handlers;

import android.text.TextUtils;
import android.view.View;

import app.common.listeners.BaseLocationActivity;
import app.util.AppUtils;

import com.fenroza.app.features.login.CollectReferralCodeActivity;

import java.util.Objects;

public final class RequestInviteClickListener implements View.OnClickListener {
  public final CollectReferralCodeActivity activity;

  public RequestInviteClickListener(CollectReferralCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    BaseLocationActivity activity = this.activity;
    Objects.requireNonNull(activity);
    // An empty default means the tap does nothing until the preference holds a URL.
    final String requestInviteUrl = AppUtils.getPref("request_invite_url", "");
    if (!TextUtils.isEmpty(requestInviteUrl)) {
      // No cast is needed here, since CollectReferralCodeActivity is already assigned to a
      // BaseLocationActivity reference above.
      activity.openInChrome(requestInviteUrl);
    }
  }
}
