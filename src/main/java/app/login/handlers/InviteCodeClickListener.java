/*
 * Handles a tap on the invite-code screen's next action. It turns on loading, strips the spaces
 * from the typed code, and sends it for verification; InviteCodeCallback handles the reply.
 */
package app.login.handlers;

import android.view.View;

import com.fenroza.app.features.login.InviteCodeActivity;
import com.fenroza.app.network.ServiceManager;

public final class InviteCodeClickListener implements View.OnClickListener {
  public final InviteCodeActivity activity;

  public InviteCodeClickListener(InviteCodeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.setNextLoading(true);
    String referralCode =
        activity.referralEditText.getText().toString().trim().replace(" ", "");
    // No connectivity check is made first, so offline taps still send the request, and the failure
    // goes to the callback.
    ServiceManager.fenrozaServices.verifyInviteCode(referralCode)
        .enqueue(new InviteCodeCallback(activity));
  }
}
