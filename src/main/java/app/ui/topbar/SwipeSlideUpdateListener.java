/*
 * Sets the swipe button's sliding layout x position to the stored animator's current value on
 * every frame. The callback argument is ignored, so the listener only tracks the animator it was
 * built with.
 */
package app.ui.topbar;

import android.animation.ValueAnimator;

import com.fenroza.app.custom.widgets.SwipeButton;

public class SwipeSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final SwipeButton swipeButton;
  public final ValueAnimator animator;

  public SwipeSlideUpdateListener(SwipeButton swipeButton, ValueAnimator animator) {
    this.swipeButton = swipeButton;
    this.animator = animator;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    float position = (Float) animator.getAnimatedValue();
    swipeButton.slidingButtonLL.setX(position);
  }
}
