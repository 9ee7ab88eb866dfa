/*
 * Base activity that places each layout set through setContentView inside a SwipableView and
 * registers itself as that view's swipe-back listener. finishWithTransition decides how the screen
 * closes. When shouldNavigateHome is set, it opens the offers or tab screen with clearing flags;
 * otherwise it just finishes with a fade.
 */
package app.common.listeners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.fenroza.app.custom.widgets.SwipableView;
import com.fenroza.app.features.offers.OffersActivity;
import com.fenroza.app.features.tabscreen.TabScreenActivity;

/**
 * Base activity whose content is wrapped in a swipable view.
 */
public class SwipeBackActivity extends BaseLocationActivity implements SwipableView.OnSwipeBackListener {
  /**
   * Chooses the offers screen over the tab screen when navigating home; it stays false unless a
   * subclass sets it.
   */
  public boolean offersEnabled = false;
  public SwipableView swipableView;

  /**
   * Finishes the activity, moving to the offers or tab screen when needed.
   */
  @Override
  public void finishWithTransition() {
    if (shouldNavigateHome && offersEnabled) {
      Intent intent = new Intent(this, OffersActivity.class);
      // CLEAR_TOP with NEW_TASK removes the activities above an existing instance of the target,
      // so the home screen is not stacked on top of this one.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
          Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
      overridePendingTransition(0, android.R.anim.fade_out);
      finish();
    } else if (shouldNavigateHome) {
      Intent intent = new Intent(this, TabScreenActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
          Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
      overridePendingTransition(0, 0);
      finish();
    } else {
      finish();
      overridePendingTransition(0, android.R.anim.fade_out);
    }
  }

  @Override
  public void onSwipeMoved(float offset, float offset2) {
  }

  @Override
  public void setContentView(int layoutResId) {
    // A new SwipableView is created on each call, so setting content again replaces the previous
    // wrapper along with its layout.
    swipableView = new SwipableView(this);
    swipableView.setOnSwipeBackListener(this);
    super.setContentView(swipableView);

    LayoutInflater layoutInflater = LayoutInflater.from(this);
    View inflatedView = layoutInflater.inflate(layoutResId, null);
    swipableView.addView(inflatedView);
  }

}
