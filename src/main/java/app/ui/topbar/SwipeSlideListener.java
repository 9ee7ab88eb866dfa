/*
 * Moves the sliding part of a swipe button along the x axis to each animated value. The value is
 * read from the stored animator, not the callback argument, so the listener must be attached to
 * that animator.
 */
package app.ui.topbar;

import android.animation.ValueAnimator;

import com.fenroza.app.custom.widgets.SwipeButton;

public class SwipeSlideListener implements ValueAnimator.AnimatorUpdateListener {
  public final SwipeButton swipeButton;
  public final ValueAnimator animator;

  public SwipeSlideListener(SwipeButton swipeButton, ValueAnimator animator) {
    this.swipeButton = swipeButton;
    this.animator = animator;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    float position = (Float) animator.getAnimatedValue();
    swipeButton.slidingButtonLL.setX(position);
  }
}
