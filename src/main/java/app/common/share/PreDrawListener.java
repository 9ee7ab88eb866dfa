/*
 * Waits for a view's next pre-draw pass, when layout has given it a size, then removes itself and
 * hands the width and height to a Glide size callback, letting drawing go on.
 */
package app.common.share;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

  public final View view;
  public final com.bumptech.glide.request.target.SizeReadyCallback target;

  public PreDrawListener(View view, com.bumptech.glide.request.target.SizeReadyCallback target) {
    this.view = view;
    this.target = target;
  }

  @Override public boolean onPreDraw() {
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    target.onSizeReady(view.getWidth(), view.getHeight());
    return true;
  }
}
