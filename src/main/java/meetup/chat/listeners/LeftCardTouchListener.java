package meetup.chat.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;


/**
 * Forwards every touch on a left-hand chat card to its gesture detector, which tells tap, double
 * tap and long press apart.
 */
public final class LeftCardTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always consume the touch so the detector receives the whole gesture.
        return true;
    }

    public LeftCardTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
