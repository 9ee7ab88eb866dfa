package app.features.live.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

/**
 * Hands touches on the comment list to the program gesture detector, so a horizontal fling moves
 * to the next or previous program. The list still scrolls, since the touch is not consumed.
 */
public final class CommentListTouchListener implements View.OnTouchListener {
    public final ProgramDetailActivity activity;

    public CommentListTouchListener(ProgramDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.gestureDetector.onTouchEvent(event);
        return false;
    }
}
