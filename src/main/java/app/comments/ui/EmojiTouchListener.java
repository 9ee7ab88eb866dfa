package app.comments.ui;

import android.view.MotionEvent;
import android.view.View;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;
import com.fenroza.moschool.R;

/**
 * The listener is stateless, so one shared instance serves every view.
 */
public final class EmojiTouchListener implements View.OnTouchListener {
    public static final EmojiTouchListener INSTANCE = new EmojiTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = ComplaintDetailActivity.DEFAULT_POSITION;
        if (view.getId() == R.id.emojicon_edit_text) {
            // Keep the parent from stealing the scroll gesture until the finger is lifted
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Action 1 under the 255 mask is ACTION_UP, which releases the hold. Returning false
            // leaves normal handling to the view.
            if ((event.getAction() & 255) == 1) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
