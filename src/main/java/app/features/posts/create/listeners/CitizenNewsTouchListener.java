/*
 * Hides the keyboard on every touch of the view it is attached to. It returns false so the touch
 * is not consumed and the view still handles it normally.
 */
package app.features.posts.create.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

public class CitizenNewsTouchListener implements View.OnTouchListener {

    public final CreateCitizenNewsActivity activity;

    public CitizenNewsTouchListener(CreateCitizenNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
