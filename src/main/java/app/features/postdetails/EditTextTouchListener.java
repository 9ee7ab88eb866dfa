/*
 * Shared stateless touch listener that, for the emoji edit text only, stops parent views from
 * intercepting its touches during a gesture; touches on any other view pass through unchanged.
 */
package app.features.postdetails;

import android.view.MotionEvent;
import android.view.View;

import com.fenroza.moschool.R;

public final class EditTextTouchListener implements View.OnTouchListener {
    public static final EditTextTouchListener INSTANCE = new EditTextTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.emojicon_edit_text) {
            // Keep the parent from intercepting touches until the finger is lifted.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // Masking with 255 (ACTION_MASK) strips the pointer index, so a value of 1 means
            // ACTION_UP; returning false still leaves normal handling to the view.
            if ((event.getAction() & 255) == 1) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
        return false;
    }
}
