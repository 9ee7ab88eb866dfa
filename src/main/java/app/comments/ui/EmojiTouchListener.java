package app.comments.ui;

import android.view.MotionEvent;
import android.view.View;

import com.fenroza.moschool.R;

/**
 * The listener is stateless, so one shared instance serves every view.
 */
public final class EmojiTouchListener implements View.OnTouchListener {
    public static final EmojiTouchListener INSTANCE = new EmojiTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.emojicon_edit_text) {
            // Keep the parent from stealing the scroll gesture until the finger is lifted
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // ACTION_UP releases the hold. Returning false leaves normal handling to the view.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
