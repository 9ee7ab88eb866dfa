/*
 * Feeds every touch on a view to a GestureDetector.
 */
package app.discover.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener
  implements View.OnTouchListener
{
  public final GestureDetector detector;

  public GestureTouchListener(GestureDetector detector)
  {
    this.detector = detector;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    this.detector.onTouchEvent(event);
    // Returning true consumes every touch, including ones the detector ignores.
    return true;
  }
}
