package app.discover.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener
  implements View.OnTouchListener
{
  public final GestureDetector detector;

  public GestureTouchListener(GestureDetector paramGestureDetector)
  {
    this.detector = paramGestureDetector;
  }

  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.detector.onTouchEvent(paramMotionEvent);
    // Always returns true, so the view's own onTouchEvent never sees the touch. Only the gesture
    // detector handles it.
    return true;
  }
}
