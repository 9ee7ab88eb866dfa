/*
 * Opens a stored URL in the in-app browser activity when a redeemed swipe button is tapped; taps
 * before redemption are ignored.
 */
package app.ui.topbar;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.common.activity.BrowserActivity;
import com.fenroza.app.custom.widgets.SwipeButton;

public final class OpenUrlClickListener implements View.OnClickListener {
  public final SwipeButton swipeButton;
  public final String url;

  @Override
  public final void onClick(View view) {
    final SwipeButton swipeButton = this.swipeButton;
    final String url = this.url;
    if (swipeButton.redeemed) {
      // The intent uses the clicked view's context rather than the swipe button's.
      final Intent intent = new Intent(view.getContext(), BrowserActivity.class);
      intent.putExtra("keyWebUrl", url);
      view.getContext().startActivity(intent);
    }
  }

  public OpenUrlClickListener(SwipeButton swipeButton, String url) {
    this.swipeButton = swipeButton;
    this.url = url;
  }
}
