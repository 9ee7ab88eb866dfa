/*
 * Copies each animated value of a ValueAnimator into both the horizontal and vertical scale of one
 * view, so the animator must produce Float values.
 */
package app.common.share;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  public final View view;

  public ScaleUpdateListener(View view) {
    this.view = view;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {
    float value = (float) animation.getAnimatedValue();
    view.setScaleX(value);
    view.setScaleY(value);
  }
}
