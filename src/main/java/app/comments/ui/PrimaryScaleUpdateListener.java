/*
 * Fades and shrinks the activity's new-comments view as the animator runs, turning the animated
 * value v into 1 - v.
 */
package app.comments.ui;

import android.animation.ValueAnimator;

import com.fenroza.app.features.complaints.activities.ComplaintDetailActivity;

public class PrimaryScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ComplaintDetailActivity activity;

    public PrimaryScaleUpdateListener(ComplaintDetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // For v = 0.75 the result is 0.25, so alpha is 0.25 while both scales are held at the 0.4
        // floor.
        float value = 1 - (float) animation.getAnimatedValue();
        activity.newCommentsView.setScaleX(Math.max(0.4f, value));
        activity.newCommentsView.setScaleY(Math.max(0.4f, value));
        activity.newCommentsView.setAlpha(value);
    }
}
