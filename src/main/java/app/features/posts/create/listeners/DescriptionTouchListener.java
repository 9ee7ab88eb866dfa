/*
 * Lets the description field scroll its own text inside a scrolling parent. While a touch on that
 * field is in progress, the parent is told not to intercept, and on ACTION_UP interception is
 * allowed again. Returning false leaves the touch to the field itself.
 */
package app.features.posts.create.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;
import com.fenroza.moschool.R;

public class DescriptionTouchListener implements View.OnTouchListener {

    public DescriptionTouchListener(CreateCitizenNewsActivity activity) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.eet_description) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }
}
