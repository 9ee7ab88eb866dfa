/*
 * When the slide-back animation ends, restores the locked icon, hides the end background and
 * clears the dragging flag, so the swipe button can be dragged again.
 */
package app.ui.topbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenroza.app.custom.widgets.SwipeButton;

public class SwipeResetAnimatorListener extends AnimatorListenerAdapter {
  public final SwipeButton swipeButton;

  public SwipeResetAnimatorListener(SwipeButton swipeButton) {
    this.swipeButton = swipeButton;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    swipeButton.slideIcon.setImageDrawable(swipeButton.lockedDrawable);
    this.swipeButton.sliderEndBg.setAlpha(0.0F);
    this.swipeButton.dragging = false;
  }
}
