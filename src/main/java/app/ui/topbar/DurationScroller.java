/*
 * A Scroller whose five-argument startScroll ignores the duration it is given and uses the value
 * in its own field instead.
 */
package app.ui.topbar;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class DurationScroller extends Scroller {

  /**
   * Milliseconds for the five-argument startScroll; the four-argument form keeps the Scroller's
   * own default.
   */
  public int duration = 1000;

  public DurationScroller(Context context) {
    super(context);
  }

  public DurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy) {
    super.startScroll(startX, startY, dx, dy);
  }

  @Override
  public void startScroll(int startX, int startY, int dx, int dy, int duration) {
    // the requested duration is replaced by the fixed one
    super.startScroll(startX, startY, dx, dy, this.duration);
  }
}
