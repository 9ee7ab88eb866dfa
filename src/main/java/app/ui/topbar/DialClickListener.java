/*
 * Opens the phone dialer, prefilled with the stored number, when a redeemed swipe button is
 * tapped.
 */
package app.ui.topbar;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenroza.app.custom.widgets.SwipeButton;

public final class DialClickListener implements View.OnClickListener {
  public final SwipeButton swipeButton;
  public final String phoneNumber;

  @Override
  public final void onClick(View view) {
    final SwipeButton swipeButton = this.swipeButton;
    final String finalPhoneNumber = this.phoneNumber;
    if (swipeButton.redeemed) {
      final Intent intent = new Intent(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + finalPhoneNumber));
      // The dialer is started only if at least one activity can handle the tel: intent, so
      // startActivity never runs without a handler.
      if (swipeButton.getContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0)
        swipeButton.getContext().startActivity(intent);
    }
  }

  public DialClickListener(SwipeButton swipeButton, String phoneNumber) {
    this.swipeButton = swipeButton;
    this.phoneNumber = phoneNumber;
  }
}
