/*
 * Forwards every touch on the view it is attached to into the news details activity's gesture
 * detector, and reports the event as consumed exactly when the detector handles it.
 */
package app.features.postdetails;

import android.view.MotionEvent;
import android.view.View;

import com.fenroza.app.features.posts.details.NewsDetailsActivity;

public final class NewsTouchListener implements View.OnTouchListener {
    public final NewsDetailsActivity activity;

    public NewsTouchListener(NewsDetailsActivity newsDetailsActivity) {
        this.activity = newsDetailsActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return this.activity.gestureDetector.onTouchEvent(motionEvent);
    }
}
