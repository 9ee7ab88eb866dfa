/*
 * When a swipe animation ends, moves the slider back to its start unless the button is already
 * redeemed.
 */
package app.ui.topbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenroza.app.custom.widgets.SwipeButton;

public class SwipeEndAnimatorListener extends AnimatorListenerAdapter {
  public final SwipeButton swipeButton;

  public SwipeEndAnimatorListener(SwipeButton swipeButton) {
    this.swipeButton = swipeButton;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    if (!swipeButton.redeemed) {
      swipeButton.moveButtonBack();
    }
  }
}
