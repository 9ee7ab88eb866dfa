/*
 * Feeds every touch on an outgoing chat card into its GestureDetector, which drives
 * RightCardGestureListener's double-tap, single-tap and long-press handling. Because the touch is
 * consumed, the view's own onTouchEvent does not run, so click listeners set on that same view do
 * not fire.
 */
package meetup.chat.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.fenroza.app.features.meetups.chat.LiveMeetupChatItemRightCardView;

public final class RightCardTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int flag = LiveMeetupChatItemRightCardView.defaultFlag;
        gestureDetector.onTouchEvent(event);
        // Always consume the touch so the detector receives the whole gesture.
        return true;
    }

    public RightCardTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
